package appinit

import alarmprefs.ActivityStateListeners
import app.brinotor.BrinoTor
import android.content.IntentFilter
import app.core.ActivityTracker
import app.session.AccountManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import gdpr.consent.ConsentStateListener
import gdpr.consent.GdprConsent
import gdpr.consent.GdprState
import life.enerjoy.alarm.app.AlarmApplication
import netcallbacks.NetworkCallbacks
import network.NetworkReceiver

/**
 * What AlarmApplication does when the privacy consent changes; kind selects it:
 * 0 event logging follows consent (started again when switched on), 1 on acceptance registers the
 * connectivity receiver and the activity-state listener (once), 2 analytics, crash and performance
 * collection follow consent, 4 on acceptance refreshes the account session.
 */
class AcceptedAction(@JvmField val kind: Int) : ConsentStateListener {

    override fun onConsentStateChanged(oldState: GdprState?, newState: GdprState?) {
        val accepted = newState == GdprState.ACCEPTED
        when (kind) {
            0 -> {
                val wasEnabled = BrinoTor.enabled
                BrinoTor.enabled = accepted
                if (accepted && !wasEnabled) {
                    BrinoTor.flush()
                }
            }
            1 -> {
                if (accepted && !connectivityRegistered) {
                    connectivityRegistered = true
                    val app = AlarmApplication.instance
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    app.registerReceiver(NetworkReceiver(app, NetworkCallbacks(1)), filter)
                    ActivityTracker.listeners.add(ActivityStateListeners(0))
                    GdprConsent.removeListener(this)
                }
            }
            2 -> {
                val app = AlarmApplication.instance
                FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(accepted)
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(accepted)
                FirebaseApp.getInstance().get(FirebasePerformance::class.java).setPerformanceCollectionEnabled(accepted)
            }
            else -> {
                if (accepted) {
                    AccountManager.refresh()
                }
            }
        }
    }

    companion object {
        /** Set once the connectivity receiver is registered by kind 1. */
        @Volatile
        var connectivityRegistered = false
    }
}
