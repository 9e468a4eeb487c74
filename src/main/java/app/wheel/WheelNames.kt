package app.wheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.base.SubscribeLoadingState
import app.billing.model.PurchaseFailure
import app.billing.model.PurchaseResult
import app.billing.model.PurchaseSucceeded
import app.billing5.ErrorDialogs
import app.billing5.SubscriptionState
import app.lambdas.SkuInfoWrapper
import guide.subscribe.SkuItemInfo
import subscribe.SubscribeStateViewModel

// The wheel screens' calls under the names they use.

/** Buys [productId] with [offerToken]; [onStateChange] gets the purchase's state. */
fun SubscriptionState.subscribeWithOffer(host: FragmentActivity?, productId: String, offerToken: String, onStateChange: (Any?) -> Unit) =
    subscribeWithOffer({ result -> onStateChange((result as? PurchaseResult)?.outcome ?: result) }, productId, host, offerToken)

/** Restores the purchases; [onStateChange] gets the restore result. */
fun SubscriptionState.launchPurchase(deviceInfo: FragmentActivity?, dialogs: ErrorDialogs.Companion, onStateChange: (Any?) -> Unit) =
    launchPurchase(deviceInfo, dialogs.instance, onStateChange)

/** The loading state of the offer page (loading shown while [isLoading]); [freeDays] and [mask] as compiled. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubscribeLoadingState(freeDays: Int, mask: Int, isLoading: Boolean): SubscribeLoadingState =
    SubscribeLoadingState(isLoading = isLoading)

/** The page's loading state: setting it shows or hides the loading dialog. */
var SubscribeStateViewModel.loading: SubscribeLoadingState
    get() = stateChannel.value ?: SubscribeLoadingState(isLoading = false)
    set(value) = postState(value)

/** The product the offer page sells. */
val SkuInfoWrapper.selectedSku: SkuItemInfo get() = skuInfo

/**
 * The wheel's in-app offer in the fragment's call form: the first-commit SkuOptionItem (lowered, in
 * AppUtils.8.1.kt) with the plain modifier; [periodUnitString] is its title, [onBack] its close icon,
 * [onRestore] its restore button and [onSubscribe] its buy button.
 */
@Composable
fun SkuOptionItem(
    productsState: SkuInfoWrapper,
    periodUnitString: String,
    onBack: () -> Unit,
    onRestore: () -> Unit,
    onSubscribe: () -> Unit,
) = android.support.v4.media.session.SkuOptionItem(
    Modifier, productsState, periodUnitString, onBack, onRestore, onSubscribe, currentComposer, 0, 0,
)
