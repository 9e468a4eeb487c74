package app.reflection

import V9.b

/**
 * Every field has a default, so ReflectionPullData() gives an empty list and a lastCount of 0.
 */
data class ReflectionPullData(
    @b("data")
    val data: PullPayload = PullPayload(),
) {
    data class PullPayload(

        @b("record_list")
        val reflectionList: List<ReflectionSyncData> = emptyList(),

        @b("last_count")
        val lastCount: Int = 0,
    ) {
        constructor(lastCount: Int) : this(emptyList(), lastCount)
    }
}
