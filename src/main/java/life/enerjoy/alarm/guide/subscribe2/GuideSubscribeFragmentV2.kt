/*
 * Shows the guide paywall as a Compose view, logs when it is viewed and how long it stayed
 * visible, and moves the guide on to a purchase destination. On view creation it marks the guide's
 * subscribe step as done. When the remote config's waiting timing is open, it also starts the view
 * model's delayTiming and keeps that job on the view model. Closing cancels that job, applies the
 * close action and then navigates to a destination chosen by SubscribeTiming's extendGuide mode.
 */
package life.enerjoy.alarm.guide.subscribe2

import analytics.EventLogger
import app.brinotor.BrinoTor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.barcode.BarcodeWriter.Companion.createComposeView
import config.RemoteConfig
import app.lambdas.GuideSubscribeContent
import app.lambdas.GuideSubscribeViewModel
import app.shared.GuideSubscribeChangedConfig
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import app.util3.Logger2
import app.guide.GuideStorage
import app.subscription.ExtendGuideMode
import app.base.GuideAction
import app.subscription.SubscribeTiming

class GuideSubscribeFragmentV2 : BaseFragment() {
    private var startTimeMillis: Long = 0
    val viewModel: GuideSubscribeViewModel by viewModels()
    var mode: String = "Normal"
    override fun getScreenName(): String {
        return "GuideSubscribeV2"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The content lambda passes this fragment to GuideSubscribeContent and invokes it with the
        // current composer.
        return createComposeView(requireContext()) { GuideSubscribeContent(this, 0).invoke(currentComposer, 0) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("iap_guide_page_viewed"); BrinoTor.trackEvent("IAP_Guide_Page_Viewed", null)
        // This is the start of the visible period measured in onPause; each new view of this
        // fragment resets it.
        startTimeMillis = System.currentTimeMillis()
        // The flag is set as soon as the page is shown, before any close or purchase.
        GuideStorage.isGuideSubscribeFinish = true
        val pricingViewModel = viewModel
        val changeConfig = RemoteConfig.getObject(GuideSubscribeChangedConfig::class.java, "issue-93wmm9qtg", "changed_iap_style")
        Logger2.d(changeConfig)
        if (changeConfig.waitingTimingConfig.isOpen) {
            // The job runs in viewModelScope rather than the view's scope, so a rebuilt view alone
            // does not stop it.
            val job = pricingViewModel.viewModelScope.launch { pricingViewModel.delayTiming(changeConfig) }
            // The job is stored here so that cancelJob in onCloseClicked can stop it.
            pricingViewModel.job = job
            job.start()
        }
    }
    override fun onPause() {
        super.onPause()
        // The time is in whole seconds, truncated, so 7900 ms gives 7.
        val pageLength = (System.currentTimeMillis() - startTimeMillis) / 1000
        // Ranges share endpoints and the first match wins, so 5 s lands in "0-5", 10 s in "5-10"
        // and 60 s in "55-60"; only values above 60 reach "over60".
        val page = when {
            pageLength in 0..5 -> "0-5"
            pageLength in 5..10 -> "5-10"
            pageLength in 10..15 -> "10-15"
            pageLength in 15..20 -> "15-20"
            pageLength in 20..25 -> "20-25"
            pageLength in 25..30 -> "25-30"
            pageLength in 30..35 -> "30-35"
            pageLength in 35..40 -> "35-40"
            pageLength in 40..45 -> "40-45"
            pageLength in 45..50 -> "45-50"
            pageLength in 50..55 -> "50-55"
            pageLength in 55..60 -> "55-60"
            else -> "over60"
        }
        // This is logged on every pause, and each log measures from the same start, because
        // resuming does not reset it.
        EventLogger.logEvent("IAP_Guide_Page_Length", mapOf("Length" to page))
    }
    /**
     * The close button: the waiting timing stops, the close is applied to the paywall timing and
     * the guide goes on past the paywall.
     */
    fun onCloseClicked() {
        viewModel.cancelJob()
        viewModel.applyTiming(GuideAction.Close)
        navigateToPurchase()
    }

    fun navigateToPurchase() {
        // Only the non-OfferPage route passes "from" = "guide" as an argument.
        when (SubscribeTiming.timing.extendGuide) {
            ExtendGuideMode.OfferPage -> findNavController().navigate(R.id.action_guide_to_purchase)
            else -> findNavController().navigate(R.id.action_guide_to_purchase_sc, bundleOf("from" to "guide"))
        }
    }
}
