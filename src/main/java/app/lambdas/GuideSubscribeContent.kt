package app.lambdas

import analytics.EventLogger
import app.brinotor.BrinoTor
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2
import app.core2.m_2
import app.core2.s_2
import purchase.PurchaseManager
import screen.GuideSubscribeScreen
import guide.subscribe.SkuItemInfo
import timing.PurchaseTiming

/**
 * Type 0 renders the guide subscribe screen. Any other type handles a SKU click whose arguments
 * are a SkuItemInfo and a PurchaseTiming.
 */
class GuideSubscribeContent(
        @JvmField val guideSubscribeFragment: GuideSubscribeFragmentV2,
        @JvmField val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {
        when (type) {
            0 -> {
                val composer = p0 as s_2
                val changed = p1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val viewModel = guideSubscribeFragment.viewModel
                    val empty = m_2.a
                    // Each callback is remembered and recreated only when the fragment instance changes.
                    val closeChanged = composer.h(guideSubscribeFragment)
                    var onClose = composer.P()
                    if (closeChanged || onClose == empty) {
                        onClose = GuideSubscribeAction(guideSubscribeFragment, 0)
                        composer.n0(onClose)
                    }
                    val restoreChanged = composer.h(guideSubscribeFragment)
                    var onRestore = composer.P()
                    if (restoreChanged || onRestore == empty) {
                        onRestore = GuideSubscribeAction(guideSubscribeFragment, 1)
                        composer.n0(onRestore)
                    }
                    val firstPageChanged = composer.h(guideSubscribeFragment)
                    var onFirstPage = composer.P()
                    if (firstPageChanged || onFirstPage == empty) {
                        onFirstPage = GuideSubscribeAction(guideSubscribeFragment, 2)
                        composer.n0(onFirstPage)
                    }
                    val secondPageChanged = composer.h(guideSubscribeFragment)
                    var onSecondPage = composer.P()
                    if (secondPageChanged || onSecondPage == empty) {
                        onSecondPage = GuideSubscribeAction(guideSubscribeFragment, 3)
                        composer.n0(onSecondPage)
                    }
                    val skuClickChanged = composer.h(guideSubscribeFragment)
                    var onSkuClick = composer.P()
                    if (skuClickChanged || onSkuClick == empty) {
                        // The SKU click handler is this class again with type 1, which takes the
                        // purchase branch below.
                        onSkuClick = GuideSubscribeContent(guideSubscribeFragment, 1)
                        composer.n0(onSkuClick)
                    }
                    val handlerChanged = composer.h(guideSubscribeFragment)
                    var onResult = composer.P()
                    if (handlerChanged || onResult == empty) {
                        onResult = GuideSubscribeActionHandler(guideSubscribeFragment, 0)
                        composer.n0(onResult)
                    }
                    // The callbacks must be passed in the screen's parameter order, and each cast
                    // throws at runtime if a remembered value has another function type.
                    GuideSubscribeScreen.content(
                            null,
                            viewModel,
                            onClose as Function0<Unit>,
                            onRestore as Function0<Unit>,
                            onFirstPage as Function0<Unit>,
                            onSecondPage as Function0<Unit>,
                            onSkuClick as Function2<Any?, Any?, Unit>,
                            onResult as Function1<Any?, Unit>,
                            composer,
                            0
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                // Every type other than 0 lands here, so both arguments must be of these kinds or
                // the casts throw.
                val skuItemInfo = p0 as SkuItemInfo
                val timing = p1 as PurchaseTiming
                val map = mapOf(
                        "ProductID" to skuItemInfo.aliasKey,
                        "Timing" to timing.value
                )
                BrinoTor.trackEvent("IAP_Guide_Button_Clicked", map)
                com.bumptech.glide.c_2.w().a.b("event: " + "IAP_Guide_Button_Clicked")
                // Every timing other than Cancel is logged as the waiting page. The discount click
                // is logged in both cases.
                if (timing == PurchaseTiming.Cancel) {
                    EventLogger.logEvent("iap_guide_cancel_page_clicked")
                    EventLogger.logEvent("iap_guide_discount_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_waiting_page_clicked")
                    EventLogger.logEvent("iap_guide_discount_clicked")
                }
                guideSubscribeFragment.purchaseTiming = timing.value
                // This reads the nullable activity rather than using requireActivity as the
                // page-link actions do, so a detached fragment passes null here instead of
                // throwing.
                val activity = guideSubscribeFragment.activity
                val productId = skuItemInfo.productId
                val offerToken = skuItemInfo.offerToken
                // The timing is stored on the fragment first, so it is already set when the
                // purchase starts.
                PurchaseManager.purchase(
                        PurchaseResultHandler(guideSubscribeFragment, false, skuItemInfo, 0),
                        productId,
                        activity,
                        offerToken
                )
            }
        }
    }
}
