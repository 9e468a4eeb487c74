/*
 * Runs one button action of the guide subscription fragment, chosen by type: 0 closes, 1 starts a
 * purchase restore, 2 opens the terms page, and any other type opens the privacy page. Types other
 * than 0 first cancel the view model's current job. Restore shows progress first. It then hands
 * the activity and the error-dialog helper to the billing repository, along with a type 1
 * GuideSubscribeActionHandler that receives the outcome.
 */
package app.lambdas

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.viewModelScope
import app.billing2.BillingRepository as PurchaseManager
import app.billing5.ErrorDialogs
import app.brinotor.BrinoTor
import app.routine.misc.ModeHandler
import kotlinx.coroutines.launch
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2
import life.enerjoy.alarm.R

class GuideSubscribeAction(
        @JvmField val guideSubscribeFragment: GuideSubscribeFragmentV2,
        @JvmField val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                guideSubscribeFragment.onCloseClicked()
            }
            1 -> {
                val map = mapOf("Plans" to "Guide", "Timing" to "Guide")
                // The restore event is tracked with both Plans and Timing fixed to Guide, and its
                // name is also written to the Crashlytics log.
                BrinoTor.trackEvent("IAP_Restore_Clicked", map)
                FirebaseCrashlytics.getInstance().log("event: " + "IAP_Restore_Clicked")
                guideSubscribeFragment.viewModel.cancelJob()
                val viewModel = guideSubscribeFragment.viewModel
                // Progress is shown from a coroutine in viewModelScope, so it belongs to the view
                // model's lifetime rather than to this action.
                viewModel.viewModelScope.launch { viewModel.showProgress(true, false, 0) }
                PurchaseManager.restore(
                        guideSubscribeFragment.activity,
                        ErrorDialogs.instance,
                        GuideSubscribeActionHandler(guideSubscribeFragment, 1)
                )
            }
            2 -> {
                guideSubscribeFragment.viewModel.cancelJob()
                val activity = guideSubscribeFragment.requireActivity()
                // The URL and page title both come from string resources on the fragment's
                // activity; requireActivity throws if the fragment is not attached.
                ModeHandler.openWebPage(
                        activity,
                        activity.getString(R.string.guide_subscribe_terms_url),
                        activity.getString(R.string.guide_subscribe_terms_title)
                )
            }
            else -> {
                // Every type above 2 lands here; GuideSubscribeContent creates this action with
                // type 3.
                guideSubscribeFragment.viewModel.cancelJob()
                val activity = guideSubscribeFragment.requireActivity()
                ModeHandler.openWebPage(
                        activity,
                        activity.getString(R.string.guide_subscribe_privacy_url),
                        activity.getString(R.string.guide_subscribe_privacy_title)
                )
            }
        }
    }
}
