/*
 * A Gson model that nests store info under "store_info". Every field has a default, so Kotlin
 * gives the class a no-arg constructor and JSON keys that are absent keep those defaults.
 */
package app.billing.callback

import com.google.gson.annotations.SerializedName

data class LoginExInfoBody(
        @field:SerializedName("store_info") val storeInfo: StoreInfo = StoreInfo()
) {
    data class StoreInfo(
            @field:SerializedName("asset") val asset: List<Any> = emptyList(),
            @field:SerializedName("goods") val goods: Map<String, List<String>> = emptyMap(),
            @field:SerializedName("last_active") val lastActive: Long = Long.MAX_VALUE
    )
}
