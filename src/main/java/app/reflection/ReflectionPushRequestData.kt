package app.reflection

import V9.b

/**
 * create carries full records, delete carries only id strings; both default to empty lists.
 */
data class ReflectionPushRequestData(

    @b("create")
    val create: List<ReflectionSyncData> = emptyList(),

    @b("delete")
    val delete: List<String> = emptyList(),
)
