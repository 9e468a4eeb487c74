package app.actions2

import app.dialog.DialogTimingRegistry
import app.promotion2.PromotionStyle
import app.subscription.DisplayStyle
import app.subscription.DisplayTiming

/**
 * PromoEntry acts only when promotionStyle is set; PopupEntry only when it is null and style is
 * set.
 */
data class AppOpenData(
    val style: DisplayStyle?,
    val timing: DisplayTiming,
    val promotionStyle: PromotionStyle?,
) {
    /**
     * Runs the app-open popup timings in turn: entries queued before the subscribe offer, the
     * subscribe offer, then the app-open popups ("AppOpenGuide" after the extended guide). Each
     * entry receives this data under "AppOpen"; at most one popup shows per timing.
     */
    suspend fun show() {
        val last = if (timing == DisplayTiming.ExtendGuide) "AppOpenGuide" else "AppOpen"
        DialogTimingRegistry.runTimings(listOf("BeforeSubscribe", "Subscribe", last), mapOf("AppOpen" to this))
    }
}
