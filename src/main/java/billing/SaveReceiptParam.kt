/*
 * Holds a Google purchase, a country code and a device info map, which Gson writes under the
 * snake_case SerializedName keys.
 */
package billing

import com.google.gson.annotations.SerializedName

data class SaveReceiptParam(
    @field:SerializedName("google") val google: PurchaseToken,
    @field:SerializedName("country_code") val countryCode: String,
    @field:SerializedName("device_info") val deviceInfoMap: HashMap<String, Any>
) {
    /**
     * Serialized as the object under the "google" key, holding the product id and purchase token.
     */
    data class PurchaseToken(
        @field:SerializedName("product_id") val productId: String,
        @field:SerializedName("purchase_token") val purchaseToken: String,
    )
}
