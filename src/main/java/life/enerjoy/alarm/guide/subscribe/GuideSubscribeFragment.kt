package life.enerjoy.alarm.guide.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.billing2.BillingRepository
import app.guide.GuideStorage
import app.lazyholder.GuideSubscribePurchase
import app.privatro.ComposeDispatchLambda
import app.subscribe.guide.GuideActionHandler
import app.subscription.ExtendGuideMode
import app.subscription.SubscribeTiming
import app.switchmap.GuideSubscribeViewModel
import guide.subscribe.ReminderDetails
import guide.subscribe.SkuItemInfo
import life.enerjoy.alarm.R

/**
 * The guide's v1 subscribe page (remote paywall "type" Old: the guide's …911 and the trial page's
 * …919, with the arguments content_style and price_content). Its screen is ComposeDispatchLambda
 * kind 20 on the first commit's view model; the screen's buttons are GuideSubscribeAction and
 * GuideSubscribeHandler, a purchase result goes through GuideActionHandler kind 1.
 */
class GuideSubscribeFragment : Fragment() {
    val viewModel: GuideSubscribeViewModel by viewModels()

    /** The analytics "Timing" of the purchase: Normal, or the discount page it started from (GuideSubscribeHandler 1, 2). */
    var timing: String = "Normal"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) { ComposeDispatchLambda(20, viewModel, this).invoke(currentComposer, 0) }

    /** The price content the guide asked for (argument price_content), Default when absent. */
    fun getPriceContent(): ReminderDetails =
        ReminderDetails.entries.firstOrNull { it.name == arguments?.getString("price_content") } ?: ReminderDetails.Default

    /** A plan chosen on the page (GuideSubscribeHandler 3, 4): kept for the success events, then bought. */
    fun onPurchaseClicked(sku: SkuItemInfo) {
        viewModel.planDetails = GuideSubscribePurchase(sku.productId, viewModel.isPriceChangeEnabled())
        timing = "Normal"
        purchaseProduct(activity, sku)
    }

    /** Buys [sku]; its result goes to GuideActionHandler kind 1. */
    fun purchaseProduct(activity: FragmentActivity?, sku: SkuItemInfo) {
        BillingRepository.purchase(GuideActionHandler(1, this, sku), sku.productId, activity, sku.offerToken)
    }

    /**
     * After a purchase or restore the subscribe step is done; the extend guide follows when the
     * timing shows it and it is not done yet, else the main screen.
     */
    fun openNextScreen() {
        GuideStorage.isGuideSubscribeFinish = true
        if (!GuideStorage.isGuideExtendFinish && SubscribeTiming.timing.extendGuide == ExtendGuideMode.Video) {
            findNavController().navigate(R.id.action_guide_to_extend)
        } else {
            findNavController().navigate(R.id.action_guide_to_main)
        }
    }
}
