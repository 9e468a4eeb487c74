package app.onboarding

import analytics.AnalyticsHelper
import app.util.Helpers
import com.bumptech.glide.c_2

class ExtendGuideViewLogger(private val tribe: Int) : Function0<Unit> {
    override fun invoke() {
        AnalyticsHelper.logEvent("extendguide_widget" + tribe + "_viewed")
        // This name differs from the analytics event name only by its capital E.
        val str = "Extendguide_widget" + tribe + "_viewed"
        val log = Helpers.getCrashlyticsLog(str, "event: ", str, "message", null)
        c_2.w().a.b(log)
    }
}
