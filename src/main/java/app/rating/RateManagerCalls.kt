package app.rating

import app.ratelimit.PreAlertTiming

/** Callers reach the RateManager object through `RateManager.instance`. */
val RateManager.instance: RateManager
    get() = this

/** Offers the rating flow for a pre-alert timing (no prepare log). */
fun RateManager.triggerByPreAlert(timing: PreAlertTiming?): String? = tryShowRateDialog(timing, null)
