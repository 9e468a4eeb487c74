package app.billing.callback

import V9.b

data class LoginExInfoBody(
        @field:b("store_info") val storeInfo: StoreInfo = StoreInfo()
) {
    /**
     * Defaults let any field be absent, and a missing lastActive becomes Long.MAX_VALUE.
     */
    data class StoreInfo(
            @field:b("asset") val asset: List<Any> = emptyList(),
            @field:b("goods") val goods: Map<String, List<String>> = emptyMap(),
            @field:b("last_active") val lastActive: Long = Long.MAX_VALUE
    )
}
