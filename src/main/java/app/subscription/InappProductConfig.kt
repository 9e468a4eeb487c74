package app.subscription

import app.product.Product
import app.billing5.ProductCatalog
import V9.b

data class InappProductConfig(

    @b(value = "productid")
    private val productAlias: String = "1year29-p",
    @b(value = "productid_preference")
    private val originalProductAlias: String = "7f1year69-p",
    @b(value = "style")
    val style: DisplayStyle = DisplayStyle.NewComer
) {

    /**
     * The alias is looked up in ProductCatalog on every call.
     */
    fun getProduct(): Product = ProductCatalog.findByAlias(productAlias)

    fun getOriginalProduct() = ProductCatalog.findByAlias(originalProductAlias)
}
