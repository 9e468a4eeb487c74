package app.subscription

import app.product.Product
import app.billing5.ProductCatalog
import V9.b

data class SubscribeHomeBanner(

        @b(value = "if_open")
        private val ifOpen: String = "OFF",
        @b(value = "productid")
        private val productAlias: String = "1year29",
        @b(value = "productid_preference")
        private val originalProductAlias: String = "7f1year69"
) {
    fun getProduct(): Product = ProductCatalog.findByAlias(productAlias)

    fun getOriginalProduct() = ProductCatalog.findByAlias(originalProductAlias)

    /**
     * Any value other than exactly "OFF" shows the banner; the check is case-sensitive.
     */
    fun isShown(): Boolean = ifOpen != "OFF"
}
