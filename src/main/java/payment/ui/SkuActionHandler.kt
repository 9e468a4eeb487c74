/*
 * Adapts a two-argument SKU callback into a one-argument function by fixing its GuideAction
 * argument.
 */
package payment.ui

import app.base.GuideAction
import guide.subscribe.SkuItemInfo

internal class SkuActionHandler(
    private val action: (SkuItemInfo, GuideAction) -> Unit,
    private val argument: GuideAction,
    private val kind: Int
) : (SkuItemInfo) -> Unit {

    override fun invoke(sku: SkuItemInfo) {
        action(sku, argument)
    }
}
