/*
 * Holds six product aliases read from config JSON under the keys Month, Quarter, Year,
 * Month_Backup, Quarter_Backup and Discount, with a default alias for each. The aliases stay
 * private, so callers only see Product values, and nothing is cached between calls.
 */
package guide.subscribe

import app.annotation.ConfigModel
import app.billing.model.Product
import app.billing5.ProductCatalog
import com.google.gson.annotations.SerializedName as JsonField

@ConfigModel
data class GuideProductConfig(

    @JsonField("Month")
    private val month: String = "1month12-pm",

    @JsonField("Quarter")
    private val quarter: String = "1week4-uv",

    @JsonField("Year")
    private val year: String = "7f1year59",

    @JsonField("Month_Backup")
    private val monthDiscount: String = "1month12-pm",

    @JsonField("Quarter_Backup")
    private val quarterDiscount: String = "3month19-p",

    @JsonField("Discount")
    private val discount: String = "1year29-lo",
) {

    /**
     * Every getter looks up its alias on each call; an alias the catalog lacks gets the catalog's
     * built-in fallback product.
     */
    fun getMonth(): Product {
        return ProductCatalog.findByAlias(month)
    }

    /**
     * The Quarter key has a different default alias from Quarter_Backup, which getQuarterDiscount
     * reads.
     */
    fun getQuarter(): Product {
        return ProductCatalog.findByAlias(quarter)
    }

    fun getYear(): Product {
        return ProductCatalog.findByAlias(year)
    }

    /**
     * Month and Month_Backup share one default alias, so getMonth and getMonthDiscount give the
     * same product unless the config sets either key.
     */
    fun getMonthDiscount(): Product {
        return ProductCatalog.findByAlias(monthDiscount)
    }

    fun getQuarterDiscount(): Product {
        return ProductCatalog.findByAlias(quarterDiscount)
    }

    fun getDiscount(): Product {
        return ProductCatalog.findByAlias(discount)
    }
}
