/*
 * Home banner settings parsed by Gson: an on/off switch and two product aliases that are resolved
 * through ProductCatalog on each call.
 */
package app.subscription

import app.billing.model.Product
import app.billing5.ProductCatalog
import com.google.gson.annotations.SerializedName

data class SubscribeHomeBanner(

        @SerializedName(value = "if_open")
        private val ifOpen: String = "OFF",
        @SerializedName(value = "productid")
        private val productAlias: String = "1year29",
        @SerializedName(value = "productid_preference")
        private val originalProductAlias: String = "7f1year69"
) {
    fun getProduct(): Product = ProductCatalog.findByAlias(productAlias)

    fun getOriginalProduct() = ProductCatalog.findByAlias(originalProductAlias)

    /**
     * The comparison is exact and case-sensitive, so any value other than exactly "OFF" counts as
     * shown.
     */
    fun isShown(): Boolean = ifOpen != "OFF"
}
