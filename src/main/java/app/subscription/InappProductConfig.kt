/*
 * Describes one in-app offer as deserialized by Gson: a product alias, a second alias, and a
 * display style. The catalog lookup runs on every call instead of being cached.
 */
package app.subscription

import app.billing.model.Product
import app.billing5.ProductCatalog
import com.google.gson.annotations.SerializedName

data class InappProductConfig(

    @SerializedName(value = "productid")
    private val productAlias: String = "1year29-p",
    @SerializedName(value = "productid_preference")
    private val originalProductAlias: String = "7f1year69-p",
    @SerializedName(value = "style")
    val style: DisplayStyle = DisplayStyle.NewComer
) {

    /**
     * The private alias fields are reachable only through these lookups, so callers always receive
     * catalog products, not raw strings.
     */
    fun getProduct(): Product = ProductCatalog.findByAlias(productAlias)

    fun getOriginalProduct() = ProductCatalog.findByAlias(originalProductAlias)
}
