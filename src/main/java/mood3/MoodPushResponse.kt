package mood3

import json.JsonField

data class MoodPushResponse(
    @field:JsonField("data") var data: PushResponseBody = PushResponseBody(),
) {
    override fun toString(): String = "MoodPushResponseData(data=$data)"

    data class PushResponseBody(
        @field:JsonField("err_mood_record") val errRalvoRa: List<Any> = emptyList(),
        @field:JsonField("version") val version: List<RecordVersion> = emptyList(),
        @field:JsonField("record_list") val recordList: List<MoodSyncData> = emptyList(),
    ) {
        override fun toString(): String =
            "Data(errRalvoRa=$errRalvoRa, version=$version, recordList=$recordList)"

        /**
         * Pairs a record id with an Int version, like MoodData.version.
         */
        data class RecordVersion(
            @field:JsonField("record_id") var recordId: String = "",
            @field:JsonField("version") var version: Int = 0,
        ) {
            override fun toString(): String = "Version(recordId=$recordId, version=$version)"
        }
    }
}
