package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance. */
fun AnalyticsHolder.getAnalytics(): FirebaseAnalytics = firebaseAnalytics

/** The instance that logs events (the SDK's internal logger; here the instance itself). */
val FirebaseAnalytics.logger: FirebaseAnalytics get() = this

/** logEvent under the SDK's internal name. */
fun FirebaseAnalytics.zzh(name: String, params: Bundle?) = logEvent(name, params)
