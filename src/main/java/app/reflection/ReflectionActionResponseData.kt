package app.reflection

import V9.b

/**
 * Unlike ReflectionPullData, data has no default, so it must be passed when constructing this.
 */
data class ReflectionActionResponseData(
    @b("data")
    val data: Data,
) {
    data class Data(
        @b("err_reflection_record")
        val errReflectionRecord: List<Any> = emptyList(),

        @b("version")
        val version: List<Version> = emptyList(),

        @b("record_list")
        val recordList: List<ReflectionSyncData> = emptyList(),
    ) {
        /**
         * Pairs a record id with its version; recordId is non-null here, unlike in
         * ReflectionSyncData.
         */
        data class Version(
            @b("record_id")
            val recordId: String,
            @b("version")
            val version: Int,
        )
    }
}
