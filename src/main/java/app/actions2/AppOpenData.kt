package app.actions2

import app.coroutine.SuspendRunner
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
    /** The app-open popup flow MainFragment launches once a process (SuspendRunner kind 27). */
    suspend fun show() {
        SuspendRunner(27, this).run(null)
    }
}
