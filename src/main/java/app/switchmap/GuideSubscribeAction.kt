/*
 * Runs one of several actions on the guide subscription fragment when invoked with no argument,
 * chosen by the integer kind fixed at construction. Kinds 0 to 3 each start by cancelling the view
 * model's pending purchase job, then move to the next screen, start a restore, or open the privacy
 * or terms page. A restore shows loading here, and GuideSubscribeHandler kind 0 clears it when the
 * result arrives. Any other kind resets the offer state on the view model's own scope.
 */
package app.switchmap

import androidx.lifecycle.viewModelScope
import app.base.SubscribeLoadingState
import app.billing5.ErrorDialogs
import app.billing5.SubscriptionState
import app.brinotor.BrinoTor
import app.brinotor.track
import app.routine.misc.ModeHandler
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
import app.common.AppResources

class GuideSubscribeAction(
    val fragment: GuideSubscribeFragment,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.viewModel.cancelPurchase()
                fragment.openNextScreen()
                return
            }
            1 -> {
                BrinoTor.track(
                    "IAP_Restore_Clicked",
                    mapOf("Plans" to "Guide", "Timing" to "Guide")
                )
                fragment.viewModel.cancelPurchase()
                // Loading is switched on before the request starts; only the result callback given
                // below sets it back to false, on both success and failure.
                fragment.viewModel.loadingState.value = SubscribeLoadingState(isLoading = true)
                SubscriptionState.launchPurchase(
                    fragment.activity,
                    ErrorDialogs.instance,
                    GuideSubscribeHandler(fragment, 0)
                )
                return
            }
            2 -> {
                fragment.viewModel.cancelPurchase()
                ModeHandler.openWebPage(
                    fragment.requireActivity(),
                    AppResources.getStringRes(R.string.guide_subscribe_privacy_url),
                    AppResources.getStringRes(R.string.guide_subscribe_privacy_title)
                )
                return
            }
            3 -> {
                fragment.viewModel.cancelPurchase()
                ModeHandler.openWebPage(
                    fragment.requireActivity(),
                    AppResources.getStringRes(R.string.guide_subscribe_terms_url),
                    AppResources.getStringRes(R.string.guide_subscribe_terms_title)
                )
                return
            }
            else -> {
                // Drops the price offer and goes back to the yearly plan
                if (!fragment.isAdded) return
                val vm = fragment.viewModel
                // The reset is launched in viewModelScope, so it outlives this click; the isAdded
                // check above keeps fragment.viewModel from being read on a detached fragment.
                vm.viewModelScope.launch { resetPurchaseState(vm) }
            }
        }
    }
}
