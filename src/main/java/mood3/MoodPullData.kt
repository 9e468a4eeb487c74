package mood3

import json.JsonField

data class MoodPullData(
    @field:JsonField("data") val data: PullPayload = PullPayload(),
) {
    data class PullPayload(
        @field:JsonField("last_count") val lastCount: Int = 0,
        @field:JsonField("record_list") val recordList: List<MoodSyncData> = emptyList(),
    ) {
        /**
         * Prints as "Data(...)" rather than "PullPayload(...)", the same label the push response
         * body uses.
         */
        override fun toString(): String = "Data(lastCount=$lastCount, recordList=$recordList)"
    }
}
