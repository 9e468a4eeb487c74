/*
 * Handles a guide subscription screen's button callbacks, with the kind field choosing the branch.
 * Any nonzero kind treats the argument as a restore status: it hides progress, logs success or
 * failure, and navigates on only after a success. Kind 0 treats the argument as the chosen SKU and
 * starts a purchase. It records the pending product and its discount flag on the view model, logs
 * the click, and passes the billing result to a GuideSubscribeResultHandler.
 */
package app.lambdas

import analytics.EventLogger
import app.billing.model.RestoreFailed
import app.billing.model.RestoreStatus
import app.billing.model.RestoreSuccess
import app.billing2.BillingRepository
import app.lazyholder.BillingPeriod
import app.lazyholder.GuideSubscribePurchase
import guide.subscribe.SkuItemInfo
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2

class GuideSubscribeActionHandler(
    val fragment: GuideSubscribeFragmentV2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (kind != 0) {
            val status = p as RestoreStatus
            val viewModel = fragment.viewModel
            // Progress is hidden before the status is checked, so it goes away for both success
            // and failure.
            viewModel.showProgress(false, false, 0)
            when (status) {
                is RestoreSuccess -> {
                    EventLogger.logEvent(
                        "IAP_Restore_Success",
                        mapOf("Plans" to "Guide", "Timing" to "Guide")
                    )
                    fragment.navigateToPurchase()
                }

                is RestoreFailed -> {
                    EventLogger.logEvent(
                        "IAP_Restore_Failed",
                        mapOf("Plans" to "Guide", "Timing" to "Guide")
                    )
                }
            }
            return Unit
        }
        val sku = p as SkuItemInfo
        val viewModel = fragment.viewModel
        viewModel.cancelJob()
        // Plan length in months: 3 is a quarter, 12 a year, anything else counts as a month
        val billingPeriod = when (sku.monthNumber) {
            3 -> BillingPeriod.Quarter
            12 -> BillingPeriod.Year
            else -> BillingPeriod.Month
        }
        // Discount applies only while a purchase is in progress and timing is inactive, so
        // isPurchasing true with isTimingActive false gives true.
        val active = if (viewModel.isPurchasing) {
            !viewModel.isTimingActive
        } else {
            false
        }
        // The result handler later compares this product id with the completed purchase so it can
        // reuse this discount flag.
        viewModel.purchase = GuideSubscribePurchase(sku.productId, active)
        EventLogger.logEvent(
            "IAP_Guide_Button_Clicked",
            mapOf(
                "ProductID" to sku.aliasKey,
                "Timing" to "Normal",
            )
        )
        SubscribeAnalytics.logPlanClicked(billingPeriod, active)
        fragment.mode = "Normal"
        // Flag true and kind 0 send the result into the handler's purchase-outcome branch.
        BillingRepository.purchase(
            GuideSubscribeResultHandler(
                fragment,
                true,
                sku,
                0
            ),
            sku.productId,
            fragment.activity,
            sku.offerToken
        )
        return Unit
    }
}
