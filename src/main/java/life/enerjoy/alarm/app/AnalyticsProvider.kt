package life.enerjoy.alarm.app

import app.context.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics of the app. */
object AnalyticsProvider {
    fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.get())
}
