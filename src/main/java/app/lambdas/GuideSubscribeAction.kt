package app.lambdas

import Ib.G_2
import androidx.lifecycle.viewModelScope
import app.brinotor.BrinoTor
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2
import purchase.PurchaseManager
import res.ResourceStrings
import source.GuideRestoreSource
import web.WebPageLauncher

/**
 * Type 0 closes. Type 1 restores. Type 2 and every other type open a web page.
 */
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
                BrinoTor.trackEvent("IAP_Restore_Clicked", map)
                com.bumptech.glide.c_2.w().a.b("event: " + "IAP_Restore_Clicked")
                // The view-model job is cancelled before the restore coroutine is launched in the
                // view model's scope.
                guideSubscribeFragment.viewModel.cancelJob()
                val viewModel = guideSubscribeFragment.viewModel
                G_2.B(viewModel.viewModelScope, null, null, RestoreSkusLambda(true, viewModel, false, 0, null), 3)
                // Restore runs alongside that coroutine, and its result goes to the handler with
                // type 1.
                PurchaseManager.restore(
                        guideSubscribeFragment.activity,
                        GuideRestoreSource,
                        GuideSubscribeActionHandler(guideSubscribeFragment, 1)
                )
            }
            2 -> {
                guideSubscribeFragment.viewModel.cancelJob()
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                val activity = guideSubscribeFragment.requireActivity()
                WebPageLauncher.open(
                        activity,
                        ResourceStrings.getString(2131953410),
                        ResourceStrings.getString(2131953764)
                )
            }
            else -> {
                guideSubscribeFragment.viewModel.cancelJob()
                val activity = guideSubscribeFragment.requireActivity()
                WebPageLauncher.open(
                        activity,
                        ResourceStrings.getString(2131953405),
                        ResourceStrings.getString(2131953742)
                )
            }
        }
    }
}
