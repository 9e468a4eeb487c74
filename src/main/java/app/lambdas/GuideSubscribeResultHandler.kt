/*
 * Acts as a callback whose kind field picks one of four jobs, each casting context, data and the
 * argument to the types it needs. Kind 1 adds pager page-scroll accessibility actions to a
 * semantics receiver. Kind 2 registers a schedule lifecycle observer on a navigation entry and
 * returns a dispose effect that removes it. Any other nonzero kind parses strings into a time and
 * passes it to a function. Kind 0 handles a purchase result: it updates progress, logs analytics
 * for the plan bought, then navigates on success or logs the error on failure.
 */
package app.lambdas

import analytics.EventLogger
import guide.subscribe.CancelDiscount
import app.base.GuideAction
import guide.subscribe.Discount as GuideState
import guide.subscribe.WaitingDiscount
import app.billing.model.PurchaseSucceeded
import app.billing.model.Product
import app.billing.model.PurchaseLoading
import app.billing.model.PurchaseFailure
import app.billing.model.PurchaseResult
import app.billing.model.UserCancelled
import app.billing.model.getPurchaseErrorMessage
import app.billing2.BillingRepository
import app.billing5.ProductCatalog
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import app.brinotor.BrinoTor
import debug.DebugFlags
import app.lazyholder.BillingPeriod
import app.lazyholder.GuideSubscribePurchase
import app.schedule.ScheduleCallback
import app.util3.DateUtils
import app.util3.timeOf
import app.util3.Logger2
import guide.subscribe.SkuItemInfo
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2
import java.time.LocalTime

class GuideSubscribeResultHandler(
    val context: Any,
    val flag: Boolean,
    val data: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Takes the same values with the first two parameters swapped and forwards them to the primary
     * constructor.
     */
    constructor(
        flag: Boolean,
        context: Any,
        data: Any,
        kind: Int
    ) : this(context, flag, data, kind)

    override fun invoke(p: Any?): Any? {
        if (kind == 1) {
            val holder = context as PagerState
            val model = data as CoroutineScope
            val builder = p as SemanticsPropertyReceiver
            // Flag true gives vertical actions, PageUp and PageDown with action kinds 0 and 1.
            // Flag false gives horizontal actions, PageLeft and PageRight with kinds 2 and 3.
            if (flag) {
                builder.set(
                    SemanticsActions.PageUp,
                    AccessibilityAction(
                        null,
                        PagerPageAction(
                            holder,
                            model,
                            0
                        )
                    )
                )
                builder.set(
                    SemanticsActions.PageDown,
                    AccessibilityAction(
                        null,
                        PagerPageAction(
                            holder,
                            model,
                            1
                        )
                    )
                )
                return Unit
            }
            builder.set(
                SemanticsActions.PageLeft,
                AccessibilityAction(
                    null,
                    PagerPageAction(
                        holder,
                        model,
                        2
                    )
                )
            )
            builder.set(
                SemanticsActions.PageRight,
                AccessibilityAction(
                    null,
                    PagerPageAction(
                        holder,
                        model,
                        3
                    )
                )
            )
            return Unit
        }
        if (kind == 2) {
            // Observer registration happens when the effect starts, and the returned onDispose
            // result is what Compose runs on disposal.
            val scheduler = context as NavBackStackEntry
            val list = data as List<*>
            p as DisposableEffectScope
            val callback = ScheduleCallback(flag, list, scheduler)
            scheduler.lifecycle.addObserver(callback)
            // The dispose removes the same callback instance that was registered.
            return p.onDispose { scheduler.lifecycle.removeObserver(callback) }
        }
        if (kind != 0) {
            @Suppress("UNCHECKED_CAST")
            val function = context as (Any?) -> Any?
            val label = data as String
            val list = p as List<*>
            // A missing or unparseable hour falls back to 8, and minutes fall back to 0. With flag
            // false, list ["7","15","AM"] and label "AM", the call is timeOf(7, 15, true).
            val hour = (list[0] as String).toIntOrNull() ?: 8
            if (flag) {
                val minute = (list[2] as String).toIntOrNull() ?: 0
                // LocalTime.of throws if a parsed hour is outside 0 to 23 or a minute outside 0 to
                // 59.
                val time = LocalTime.of(hour, minute)
                function(time)
            } else {
                val minute = (list[1] as String).toIntOrNull() ?: 0
                // True only when the third string equals the label exactly.
                val isSelectedPeriod = list[2] == label
                function(DateUtils.timeOf(hour, minute, isSelectedPeriod))
            }
            return Unit
        }
        // Kind 0 branch: the context must be the subscribe fragment and the data the SKU that was
        // bought.
        val cancelled: GuideSubscribeFragmentV2 = context as GuideSubscribeFragmentV2
        val model: SkuItemInfo = data as SkuItemInfo
        val result: PurchaseResult = p as PurchaseResult
        val outcome = result.outcome
        val isLoading: Boolean = outcome is PurchaseLoading
        // The loading flag is passed to the progress update before the outcome is examined.
        cancelled.viewModel.showProgress(isLoading, flag, model.freePeriod)
        if (outcome is PurchaseSucceeded) {
            val id: String = model.aliasKey
            val state: GuideState = cancelled.viewModel.optionFlow.value
            // Discount-page states log their own three tracking events. Only the else branch works
            // out the plan period and discount flag for SubscribeAnalytics.
            when (state) {
                is WaitingDiscount -> {
                    BrinoTor.trackEvent("iap_guide_waiting_page_success", null)
                    BrinoTor.trackEvent("iap_guide_discount_success", null)
                    BrinoTor.trackEvent("iap_guide_subscribe_success", null)
                }
                is CancelDiscount -> {
                    BrinoTor.trackEvent("iap_guide_cancel_page_success", null)
                    BrinoTor.trackEvent("iap_guide_discount_success", null)
                    BrinoTor.trackEvent("iap_guide_subscribe_success", null)
                }
                else -> {
                    val settings: GuideSubscribePurchase? = cancelled.viewModel.purchase
                    // If the stored purchase matches the completed product id, its recorded
                    // discount flag is reused. Otherwise the flag is recomputed with the same rule
                    // the click handler uses.
                    val flag = if (settings == null || settings.productId != result.productId) {
                        val vm: GuideSubscribeViewModel = cancelled.viewModel
                        if (vm.isPurchasing) !vm.isTimingActive else false
                    } else {
                        settings.isDiscount
                    }
                    val productId = result.productId
                    // Loaded product if known, otherwise a default chosen from the product id
                    var combined: Product = ProductCatalog.threeMonthPlan
                    val liveData = BillingRepository.productLiveData(productId)
                    if (liveData == null) {
                        if (DebugFlags.enabled) {
                            Logger2.get("ProductManager").d(ProductCatalog.yearPlanTier1.toString())
                        }
                        combined = ProductCatalog.yearPlanTier1
                    } else {
                        if (DebugFlags.enabled) {
                            Logger2.get("ProductManager").d((liveData.value as Product?).toString())
                        }
                        val cached = liveData.value as Product?
                        if (cached != null) {
                            if (DebugFlags.enabled) {
                                Logger2.get("ProductManager").d(cached.toString())
                            }
                            combined = cached
                        } else if (productId.contains("3months", ignoreCase = true)) {
                            if (DebugFlags.enabled) {
                                Logger2.get("ProductManager").d(combined.toString())
                            }
                        } else if (productId.contains("month", ignoreCase = true)) {
                            if (DebugFlags.enabled) {
                                Logger2.get("ProductManager").d(ProductCatalog.monthPlan.toString())
                            }
                            combined = ProductCatalog.monthPlan
                        } else {
                            if (DebugFlags.enabled) {
                                Logger2.get("ProductManager").d(ProductCatalog.yearPlanTier1.toString())
                            }
                            combined = ProductCatalog.yearPlanTier1
                        }
                    }
                    // Billing period of the first offer, as an ISO-8601 duration
                    val period: BillingPeriod = when (combined.offer.pricePhases.firstOrNull()?.period ?: "") {
                        "P1Y" -> BillingPeriod.Year
                        "P3M" -> BillingPeriod.Quarter
                        "P6M" -> BillingPeriod.HalfYear
                        else -> BillingPeriod.Month
                    }
                    SubscribeAnalytics.logPlanSuccess(period, flag)
                }
            }
            // Mode is the timing label, which the click handler sets to "Normal" before starting
            // the purchase.
            val entry = cancelled.mode
            EventLogger.logEvent(
                "IAP_Guide_Subscribe_Success",
                mapOf("ProductID" to id, "Timing" to entry)
            )
            cancelled.navigateToPurchase()
        } else if (outcome is PurchaseFailure) {
            // Only a user cancel changes the view model's timing, while every failure, including a
            // cancel, is logged with its error message.
            if (outcome is UserCancelled) {
                cancelled.viewModel.applyTiming(GuideAction.Cancel)
            }
            SubscribeAnalytics.logSubscribeFailed(
                model.aliasKey,
                cancelled.mode,
                getPurchaseErrorMessage(outcome)
            )
        }
        // Outcomes that are neither success nor failure, such as loading, only update progress.
        return Unit
    }
}
