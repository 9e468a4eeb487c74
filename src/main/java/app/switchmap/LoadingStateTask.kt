package app.switchmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The guide paywall's price work as a launchable block, chosen by [kind]: 0 resets the purchase state
 * (back to the yearly plan at regular prices), any other kind recomputes the shown prices.
 */
class LoadingStateCoroutine(
    val viewModel: GuideSubscribeViewModel,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> resetPurchaseState(viewModel)
            else -> refreshPriceInfo(viewModel)
        }
    }
}
