/*
 * Gson model of an action reply: a "data" object holding error records, per-record versions and
 * synced records.
 */
package app.reflection

import com.google.gson.annotations.SerializedName

data class ReflectionActionResponseData(
    @SerializedName("data")
    val data: Data,
) {
    /**
     * Every list defaults to empty, so the Kotlin constructor can be called with no arguments.
     */
    data class Data(
        @SerializedName("err_reflection_record")
        val errReflectionRecord: List<Any> = emptyList(),

        @SerializedName("version")
        val version: List<Version> = emptyList(),

        @SerializedName("record_list")
        val recordList: List<ReflectionSyncData> = emptyList(),
    ) {
        /**
         * Pairs a record id with its integer version.
         */
        data class Version(
            @SerializedName("record_id")
            val recordId: String,
            @SerializedName("version")
            val version: Int,
        )
    }
}
