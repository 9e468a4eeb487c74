/*
 * Push request body carrying records to create and strings under "delete", both empty by default.
 */
package app.reflection

import com.google.gson.annotations.SerializedName

data class ReflectionPushRequestData(

    @SerializedName("create")
    val create: List<ReflectionSyncData> = emptyList(),

    @SerializedName("delete")
    val delete: List<String> = emptyList(),
)
