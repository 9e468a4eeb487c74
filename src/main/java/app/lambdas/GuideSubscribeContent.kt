/*
 * Type 0 supplies the composable body of the guide subscription screen, and any other type handles
 * a tap on a product. The body builds six callbacks, keeps them in the composer's remembered slots
 * and passes them, with the fragment's view model, to GuideSubscribeScreen.content. The product
 * handler it builds is this same class with type 1. A tap records analytics, stores the purchase
 * timing on the fragment and starts a purchase whose result goes to a GuideSubscribeResultHandler.
 */
package app.lambdas

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.EventLogger
import androidx.compose.runtime.Composer
import app.billing2.BillingRepository as PurchaseManager
import app.brinotor.BrinoTor
import app.compose.compose
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2
import guide.subscribe.SkuItemInfo
import guide.subscribe.PurchaseTiming

class GuideSubscribeContent(
        @JvmField val guideSubscribeFragment: GuideSubscribeFragmentV2,
        @JvmField val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {
        when (type) {
            0 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // Compose passes change flags in changed. When changed and 3 equals 2, no
                // parameter changed, and shouldExecute may let the composer skip, which ends in
                // skipToGroupEnd. The values 0, 1 and 3 make the body run, and changed and 1 is
                // passed on as the second flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewModel = guideSubscribeFragment.viewModel
                    val empty = Composer.Empty
                    // Each callback is remembered and recreated only when the fragment instance changes.
                    val closeChanged = composer.changedInstance(guideSubscribeFragment)
                    // Remembered slots are read by position, so these six pairs of changedInstance
                    // and rememberedValue calls must keep the same order on every composition.
                    // Composer.Empty marks a slot that was never filled, which is the case on the
                    // first composition.
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose == empty) {
                        onClose = GuideSubscribeAction(guideSubscribeFragment, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    val restoreChanged = composer.changedInstance(guideSubscribeFragment)
                    var onRestore = composer.rememberedValue()
                    if (restoreChanged || onRestore == empty) {
                        onRestore = GuideSubscribeAction(guideSubscribeFragment, 1)
                        composer.updateRememberedValue(onRestore)
                    }
                    val firstPageChanged = composer.changedInstance(guideSubscribeFragment)
                    var onFirstPage = composer.rememberedValue()
                    if (firstPageChanged || onFirstPage == empty) {
                        onFirstPage = GuideSubscribeAction(guideSubscribeFragment, 2)
                        composer.updateRememberedValue(onFirstPage)
                    }
                    val secondPageChanged = composer.changedInstance(guideSubscribeFragment)
                    var onSecondPage = composer.rememberedValue()
                    if (secondPageChanged || onSecondPage == empty) {
                        onSecondPage = GuideSubscribeAction(guideSubscribeFragment, 3)
                        composer.updateRememberedValue(onSecondPage)
                    }
                    val skuClickChanged = composer.changedInstance(guideSubscribeFragment)
                    var onSkuClick = composer.rememberedValue()
                    if (skuClickChanged || onSkuClick == empty) {
                        // The product tap handler is this class with type 1, which runs the
                        // purchase branch below.
                        onSkuClick = GuideSubscribeContent(guideSubscribeFragment, 1)
                        composer.updateRememberedValue(onSkuClick)
                    }
                    val handlerChanged = composer.changedInstance(guideSubscribeFragment)
                    var onResult = composer.rememberedValue()
                    if (handlerChanged || onResult == empty) {
                        onResult = GuideSubscribeActionHandler(guideSubscribeFragment, 0)
                        composer.updateRememberedValue(onResult)
                    }
                    // Remembered values come back as Any, so each one is cast to the function
                    // arity that the screen parameter takes: five take no arguments, the product
                    // handler takes two and the result handler takes one.
                    composer.compose {
                        GuideSubscribeScreen.content(
                                null,
                                viewModel,
                                onClose as Function0<Unit>,
                                onRestore as Function0<Unit>,
                                onFirstPage as Function0<Unit>,
                                onSecondPage as Function0<Unit>,
                                onSkuClick as Function2<Any?, Any?, Unit>,
                                onResult as Function1<Any?, Unit>,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val skuItemInfo = p0 as SkuItemInfo
                val timing = p1 as PurchaseTiming
                // timing.value serves both as the analytics Timing and, below, as the fragment's
                // mode.
                val map = mapOf(
                        "ProductID" to skuItemInfo.aliasKey,
                        "Timing" to timing.value
                )
                BrinoTor.trackEvent("IAP_Guide_Button_Clicked", map)
                FirebaseCrashlytics.getInstance().log("event: " + "IAP_Guide_Button_Clicked")
                // Cancel timing logs the cancel page event, and every other timing logs the
                // waiting page event; both paths then log the discount click.
                if (timing == PurchaseTiming.Cancel) {
                    EventLogger.logEvent("iap_guide_cancel_page_clicked")
                    EventLogger.logEvent("iap_guide_discount_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_waiting_page_clicked")
                    EventLogger.logEvent("iap_guide_discount_clicked")
                }
                // The mode is set before the purchase starts, so the fragment already holds this
                // timing while the purchase is in progress.
                guideSubscribeFragment.mode = timing.value
                val activity = guideSubscribeFragment.activity
                val productId = skuItemInfo.productId
                val offerToken = skuItemInfo.offerToken
                // The result handler gets the tapped SkuItemInfo, while the purchase call itself
                // takes only the product ID, the activity and the offer token.
                PurchaseManager.purchase(
                        GuideSubscribeResultHandler(guideSubscribeFragment, false, skuItemInfo, 0),
                        productId,
                        activity,
                        offerToken
                )
            }
        }
    }
}
