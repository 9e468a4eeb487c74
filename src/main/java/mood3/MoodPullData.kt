/*
 * Models a pull reply whose JSON holds a last_count number and a list of MoodSyncData records
 * under a data key.
 */
package mood3

import com.google.gson.annotations.SerializedName

data class MoodPullData(
    @field:SerializedName("data") val data: PullPayload = PullPayload(),
) {
    data class PullPayload(
        @field:SerializedName("last_count") val lastCount: Int = 0,
        @field:SerializedName("record_list") val recordList: List<MoodSyncData> = emptyList(),
    ) {
        /**
         * Output is labelled Data rather than PullPayload.
         */
        override fun toString(): String = "Data(lastCount=$lastCount, recordList=$recordList)"
    }
}
