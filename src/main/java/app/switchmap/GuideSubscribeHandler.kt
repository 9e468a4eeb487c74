/*
 * Handles callbacks that deliver a single untyped value to the guide subscription fragment,
 * casting it by the integer kind fixed at construction. Kind 0 takes a restore result, while every
 * other kind takes a SkuItemInfo and leads toward a purchase. A value of the wrong type makes the
 * cast throw ClassCastException. Kinds 1 and 2 tag the purchase with the page it came from, and
 * kind 3 defers to a remote switch.
 */
package app.switchmap

import app.base.SubscribeLoadingState
import app.brinotor.BrinoTor
import app.brinotor.track
import analytics.EventLogger as Helpers
import app.billing.model.RestoreFailed
import app.billing.model.RestoreStatus
import app.billing.model.RestoreSuccess
import config.RemoteConfig
import guide.subscribe.SkuItemInfo
import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment

class GuideSubscribeHandler(
    val fragment: GuideSubscribeFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // Result of a restore request
                val result = param as RestoreStatus
                // Loading is cleared before the outcome is checked, so it also clears for a
                // RestoreStatus that is neither success nor failure.
                fragment.viewModel.loadingState.value = SubscribeLoadingState(isLoading = false)
                if (result is RestoreSuccess) {
                    BrinoTor.track(
                        "IAP_Restore_Success",
                        mapOf("Plans" to "Guide", "Timing" to "Guide")
                    )
                    fragment.openNextScreen()
                } else if (result is RestoreFailed) {
                    BrinoTor.track(
                        "IAP_Restore_Failed",
                        mapOf("Plans" to "Guide", "Timing" to "Guide")
                    )
                }
            }
            1 -> {
                // Purchase from the cancel page
                val skuInfo = param as SkuItemInfo
                BrinoTor.track(
                    "IAP_Guide_Button_Clicked",
                    mapOf("ProductID" to skuInfo.aliasKey, "Timing" to "Cancel_Page")
                )
                Helpers.logEvent("iap_guide_cancel_page_clicked")
                Helpers.logEvent("iap_guide_discount_clicked")
                // The fragment's timing is assigned before purchaseProduct is called, so it
                // already holds the page name during that call.
                fragment.timing = "Cancel_Page"
                fragment.purchaseProduct(fragment.activity, skuInfo)
            }
            2 -> {
                // Purchase from the waiting page
                val skuInfo = param as SkuItemInfo
                BrinoTor.track(
                    "IAP_Guide_Button_Clicked",
                    mapOf("ProductID" to skuInfo.aliasKey, "Timing" to "Waiting_Page")
                )
                Helpers.logEvent("iap_guide_waiting_page_clicked")
                Helpers.logEvent("iap_guide_discount_clicked")
                fragment.timing = "Waiting_Page"
                fragment.purchaseProduct(fragment.activity, skuInfo)
            }
            3 -> {
                val sku = param as SkuItemInfo
                // With the remote "only_sub_button_success" flag on, this kind does nothing. Its
                // default of false lets the purchase go ahead.
                if (!RemoteConfig.getBoolean("issue-8q1yzotl5", "only_sub_button_success", false)) {
                    fragment.onPurchaseClicked(sku)
                }
            }
            else -> {
                // The fallback for kind 4 and above purchases with no tracking or timing change.
                val skuInfo = param as SkuItemInfo
                fragment.onPurchaseClicked(skuInfo)
            }
        }
    }
}
