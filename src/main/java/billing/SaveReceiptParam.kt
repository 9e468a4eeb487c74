package billing

import json.JsonField

/**
 * JSON keys come from JsonField names, so renaming these properties leaves the payload unchanged.
 */
data class SaveReceiptParam(
    @field:JsonField("google") val google: PurchaseToken,
    @field:JsonField("country_code") val countryCode: String,
    @field:JsonField("device_info") val deviceInfoMap: HashMap<String, Any>
) {
    /**
     * Serialized as a nested object under the "google" key of the outer payload.
     */
    data class PurchaseToken(
        @field:JsonField("product_id") val productId: String,
        @field:JsonField("purchase_token") val purchaseToken: String,
    )
}
