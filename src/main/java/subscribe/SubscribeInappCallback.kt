/*
 * Supplies the dialog's result handlers for dismissal, product selection and restore results.
 * restoreCallback always clears loading first, then logs success and replays the entrance
 * animation, or logs failure; any other result only clears loading. Selecting a product logs the
 * click and starts subscribeWithOffer, forwarding its result to onSubscribeResult.
 */
package subscribe

import android.support.v4.media.session.AppUtils
import app.brinotor.BrinoTor
import app.base.SubscribeLoadingState
import app.billing5.SubscriptionState
import app.billing.model.RestoreFailed
import app.billing.model.RestoreSuccess
import guide.subscribe.SkuItemInfo
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

fun SubscribeInappDialog.dismissCallback(): (Unit) -> Unit = {
    dismiss()
}

/**
 * The single-argument call resolves to the private overload below, not to this no-argument
 * function.
 */
fun SubscribeInappDialog.callback(): (SkuItemInfo) -> Unit = { info ->
    callback(info)
}

fun SubscribeInappDialog.restoreCallback(): (Any?) -> Unit = { result ->
    subscribeViewModel.postState(SubscribeLoadingState(false))
    when (result) {
        is RestoreSuccess -> {
            BrinoTor.trackEvent(
                "IAP_Restore_Success",
                mapOf("Plans" to "InApp", "Timing" to getTiming().label)
            )
            playEntranceAnimation()
        }

        is RestoreFailed -> {
            BrinoTor.trackEvent(
                "IAP_Restore_Failed",
                mapOf("Plans" to "InApp", "Timing" to getTiming().label)
            )
        }

        else -> Unit
    }
}

private fun SubscribeInappDialog.callback(info: SkuItemInfo) {
    AppUtils.logIapButtonClicked(info.productId, getTiming())
    // info is captured so that the result handler knows which product the purchase was for.
    SubscriptionState.subscribeWithOffer(
        { result -> onSubscribeResult(info, result) },
        info.productId,
        activity,
        info.offerToken,
    )
}
