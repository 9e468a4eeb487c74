package life.enerjoy.alarm.guide.subscribe

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.base.SubscribeLoadingState
import app.guide.GuideStorage
import app.lazyholder.BillingPeriod
import app.lazyholder.GuideSubscribePurchase
import app.subscribe.guide.GuideActionHandler
import app.subscription.ExtendGuideMode
import app.subscription.SubscribeTiming
import guide.subscribe.Discount
import guide.subscribe.PurchaseIdle
import guide.subscribe.ReminderDetails
import guide.subscribe.SkuItemInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The guide's regular subscribe page (the guide's destination for the subscribe step, with the
 * arguments content_style and price_content). A purchase result for the chosen plan goes through
 * [onPurchaseResult] (GuideActionHandler kind 1): it posts the loading state, logs the events and
 * opens the next guide page on success.
 */
class GuideSubscribeFragment : Fragment() {
    val viewModel: GuideSubscribePlanViewModel by viewModels()

    /** The analytics "Timing" of this paywall. */
    val timing: String get() = "Guide"

    /** The price content the guide asked for (argument price_content), Default when absent. */
    fun getPriceContent(): ReminderDetails =
        ReminderDetails.entries.firstOrNull { it.name == arguments?.getString("price_content") } ?: ReminderDetails.Default

    /** Handles the result of the purchase of [sku]. */
    fun onPurchaseResult(sku: SkuItemInfo, result: app.billing.model.PurchaseResult) {
        GuideActionHandler(1, this, sku).invoke(result)
    }

    /**
     * After a purchase the subscribe step is done; the extend guide follows when the timing
     * shows it and it is not done yet, else the main screen.
     */
    fun openNextScreen() {
        GuideStorage.isGuideSubscribeFinish = true
        if (!GuideStorage.isGuideExtendFinish && SubscribeTiming.timing.extendGuide == ExtendGuideMode.Video) {
            findNavController().navigate(2131361910)
        } else {
            findNavController().navigate(2131361914)
        }
    }
}

/** The state of the guide's subscribe page. */
class GuideSubscribePlanViewModel : ViewModel() {
    /** The loading dialog's state. */
    val resultState = MutableStateFlow(SubscribeLoadingState())

    /** The billing period of the chosen plan. */
    val billingPeriodState = PeriodSelection(BillingPeriod.Year)

    /** The discount page shown, PurchaseIdle while none. */
    val discountState = MutableStateFlow<Discount>(PurchaseIdle)

    /** The plan the user picked, null before a pick. */
    var selectedPurchase: GuideSubscribePurchase? = null

    /** The plan shown first, null before the plans are loaded. */
    var defaultPurchase: GuideSubscribePurchase? = null

    /** Whether the plan shown first is a discount plan. */
    fun defaultDiscount(): Boolean = defaultPurchase?.isDiscount == true

    fun updateDiscount(discount: Discount) {
        discountState.value = discount
    }
}

/** The selected billing period, as a flow. */
class PeriodSelection(initial: BillingPeriod) {
    val flow = MutableStateFlow(initial)
}
