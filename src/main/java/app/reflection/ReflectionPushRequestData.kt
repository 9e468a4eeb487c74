package app.reflection

import com.google.gson.annotations.SerializedName as b

/**
 * create carries full records, delete carries only id strings; both default to empty lists.
 */
data class ReflectionPushRequestData(

    @b("create")
    val create: List<ReflectionSyncData> = emptyList(),

    @b("delete")
    val delete: List<String> = emptyList(),
)
