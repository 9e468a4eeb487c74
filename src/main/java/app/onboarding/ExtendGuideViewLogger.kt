/*
 * Records one view of an extend-guide widget, numbered by tribe, both as an analytics event and as
 * a Crashlytics log line.
 */
package app.onboarding

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsHelper
import app.util.Helpers

class ExtendGuideViewLogger(private val tribe: Int) : Function0<Unit> {
    override fun invoke() {
        AnalyticsHelper.logEvent("extendguide_widget" + tribe + "_viewed")
        val str = "Extendguide_widget" + tribe + "_viewed"
        val log = Helpers.getCrashlyticsLog(str, "event: ", str, "message", null)
        FirebaseCrashlytics.getInstance().a.b(log)
    }
}
