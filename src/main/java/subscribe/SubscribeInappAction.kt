/*
 * Provides lambdas for the in-app subscription dialog: a factory supplier built from getStyle(),
 * an entrance-animation trigger and a restore action.
 */
package subscribe

import androidx.lifecycle.ViewModelProvider
import app.brinotor.BrinoTor
import app.base.SubscribeLoadingState
import app.billing5.ErrorDialogs
import app.billing5.SubscriptionState
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

fun SubscribeInappDialog.init(): () -> ViewModelProvider.Factory = {
    ViewModelFactory(getStyle())
}

fun SubscribeInappDialog.entranceAction(): () -> Unit = {
    playEntranceAnimation()
}

/**
 * Logs the restore click and shows loading through the view model. It then starts launchPurchase
 * with restoreCallback, which clears loading when the result arrives.
 */
fun SubscribeInappDialog.action(): () -> Unit = {
    BrinoTor.trackEvent(
        "IAP_Restore_Clicked",
        mapOf("Plans" to "InApp", "Timing" to getTiming().label)
    )
    subscribeViewModel.postState(SubscribeLoadingState(true))
    SubscriptionState.launchPurchase(
        activity,
        ErrorDialogs.instance,
        restoreCallback()
    )
}
