package skumapping

import app.billing.model.Product
import guide.subscribe.SkuItemInfo
import guide.subscribe.toSkuItemInfo

/** Turns billing products into what the paywalls show. */
object SkuMapper {
    fun toDetails(product: Product): SkuItemInfo = product.toSkuItemInfo()
}
