/*
 * Wraps a no-argument callback so that kinds 7 and 8 first hand a string built by
 * Helpers.formatEvent to the Crashlytics instance. Kind 8 also logs an analytics event. Every
 * other kind only runs the callback.
 */
package app.callbacks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.EventMaps
import app.brinotor.BrinoTor
import analytics.AnalyticsHelper
import app.util.Helpers

class ActionCallback(
    val kind: Int,
    val callback: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            // Kind 7 passes a map of method and name pairs with the event text, while kind 8
            // passes null in its place.
            7 -> {
                val map = EventMaps.of(
                    "method", "Email",
                    "LoginRegistration_Button_Clicked", "name"
                )
                val analytics = BrinoTor.scope
                val s = Helpers.formatEvent("LoginRegistration_Button_Clicked", "event: ", "LoginRegistration_Button_Clicked", "message", map)
                FirebaseCrashlytics.getInstance().a.b(s)
                callback()
            }
            8 -> {
                val analytics = BrinoTor.scope
                val s = Helpers.formatEvent("Guide_Trick_Fingerprint_Clicked", "event: ", "Guide_Trick_Fingerprint_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(s)
                AnalyticsHelper.logEvent("newcomer_contract_page_clicked")
                callback()
            }
            else -> {
                callback()
            }
        }
    }
}
