package app.reflection

import V9.b

/**
 * recordId defaults to null, so an entry can be built without one; every other field has a
 * non-null default.
 */
data class ReflectionData(
    @b("record_id")
    val recordId: String? = null,

    @b("content_id")
    val contentId: String = "",

    @b("content")
    val content: String = "",

    @b("record_date")
    val recordDate: Int = 0,

    @b("record_time")
    val recordTime: Long = 0L,

    @b("version")
    val version: Int = 0,
)
