/*
 * Models a push reply that holds three lists under data: failed records typed only as Any,
 * per-record versions, and MoodSyncData records. Gson fills each nested class by its annotated
 * keys.
 */
package mood3

import com.google.gson.annotations.SerializedName

data class MoodPushResponse(
    @field:SerializedName("data") var data: PushResponseBody = PushResponseBody(),
) {
    override fun toString(): String = "MoodPushResponseData(data=$data)"

    data class PushResponseBody(
        @field:SerializedName("err_mood_record") val errRalvoRa: List<Any> = emptyList(),
        @field:SerializedName("version") val version: List<RecordVersion> = emptyList(),
        @field:SerializedName("record_list") val recordList: List<MoodSyncData> = emptyList(),
    ) {
        override fun toString(): String =
            "Data(errRalvoRa=$errRalvoRa, version=$version, recordList=$recordList)"

        /**
         * Pairs a record id with its version number; both properties are mutable.
         */
        data class RecordVersion(
            @field:SerializedName("record_id") var recordId: String = "",
            @field:SerializedName("version") var version: Int = 0,
        ) {
            override fun toString(): String = "Version(recordId=$recordId, version=$version)"
        }
    }
}
