package price

import androidx.lifecycle.Observer
import guide.subscribe.SkuItemInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * A purchase page as a BranchingSuspendLambda branch uses it (no first-commit class implements it):
 * it reloads its products, and follows the prices of the primary and secondary product.
 */
interface PurchasePage {
    fun refresh()
    val productsState: StateFlow<PurchaseProducts>
    val priceObserver: Observer<Any?>
}

/** The two products a purchase page offers. */
data class PurchaseProducts(val primary: SkuItemInfo, val secondary: SkuItemInfo)
