/*
 * Turns a retain-popup choice code into a call to GoalQuitConfirmFragment.finish and, for some
 * codes, logs the click.
 */
package app.habit

import app.log.EventLog

class RetainPopupAction(
    val fragment: GoalQuitConfirmFragment,
    val action: Int
) : Function0<Unit> {
    override fun invoke() {
        // Codes 0, 1 and 2 call finish(false), and any other code calls finish(true). Only 2 and
        // the fallback log a Retain_Popup_Clicked event, with action "keep focusing" or "quit".
        when (action) {
            0 -> {
                fragment.finish(false)
            }
            1 -> {
                fragment.finish(false)
            }
            2 -> {
                fragment.finish(false)
                val params = mapOf("action" to "keep focusing")
                val message = EventLog.format("Retain_Popup_Clicked", "event: ", "Retain_Popup_Clicked", "message", params)
                com.bumptech.glide.c_2.w().a.b(message)
            }
            else -> {
                fragment.finish(true)
                val params = mapOf("action" to "quit")
                val message = EventLog.format("Retain_Popup_Clicked", "event: ", "Retain_Popup_Clicked", "message", params)
                com.bumptech.glide.c_2.w().a.b(message)
            }
        }
    }
}
