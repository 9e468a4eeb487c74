package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance. */
fun AnalyticsHolder.getAnalytics(): FirebaseAnalytics = firebaseAnalytics

/** logEvent under the SDK's internal name. */
fun FirebaseAnalytics.zzh(name: String, params: Bundle?) = logEvent(name, params)
