/*
 * Gson model of a pull reply, with synced records under "record_list" and a "last_count" integer.
 */
package app.reflection

import com.google.gson.annotations.SerializedName

data class ReflectionPullData(
    @SerializedName("data")
    val data: PullPayload = PullPayload(),
) {
    data class PullPayload(

        @SerializedName("record_list")
        val reflectionList: List<ReflectionSyncData> = emptyList(),

        @SerializedName("last_count")
        val lastCount: Int = 0,
    ) {
        /**
         * Builds a payload with no records and only the count set.
         */
        constructor(lastCount: Int) : this(emptyList(), lastCount)
    }
}
