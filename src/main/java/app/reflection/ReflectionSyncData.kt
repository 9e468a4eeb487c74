package app.reflection

import V9.b

/**
 * Adds updatedAt and deletedAt to ReflectionData's fields; deletedAt alone defaults to null rather
 * than 0.
 */
data class ReflectionSyncData(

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

    @b("updated_at")
    val updatedAt: Long = 0L,

    @b("deleted_at")
    val deletedAt: Long? = null,

    @b("version")
    val version: Int = 0,
)
