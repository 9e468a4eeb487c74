/*
 * Applies a consent state change in one of two modes picked by kind. In mode 0 the wrapper is
 * treated as the AlarmApplication. There, acceptance sets up the Facebook SDK once and marks
 * consent as applied, while any other state clears the SDK's auto-init, automatic event logging
 * and advertiser ID collection flags. In every other mode the wrapper is treated as the
 * MainActivity. There, acceptance passes the current consent state to the activity, and a state
 * still to be confirmed opens the consent dialog with a privacy URL read from remote config.
 */
package app.consent

import android.content.ContextWrapper
import android.view.WindowManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.Validate
import gdpr.consent.GdprState as ConsentState
import gdpr.consent.ConsentStateListener
import gdpr.consent.GdprConsent
import gdpr.consent.GdprConsentDismissListener
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import remoteconfig.RemoteConfigReader
import app.common.AppResources.getStringRes
import life.enerjoy.alarm.R

/**
 * kind must match the wrapper's real type, or the cast in the chosen branch throws
 * ClassCastException when the first state change arrives.
 */
class GdprConsentListener(
    private val wrapper: ContextWrapper,
    private val kind: Int
) : ConsentStateListener {

    override fun onConsentStateChanged(oldState: ConsentState?, newState: ConsentState?) {
        when (kind) {
            0 -> {
                if (newState == ConsentState.ACCEPTED) {
                    val ctx = wrapper as AlarmApplication
                    // The guard keeps a second ACCEPTED event from initializing again, yet
                    // consentApplied below is set on every acceptance.
                    if (!FacebookSdk.isInitialized()) {
                        val applicationId = getStringRes(R.string.facebook_app_id)
                        // Validate throws when the id is null or empty, before any SDK setter has
                        // run.
                        Validate.notNullOrEmpty(applicationId, "applicationId")
                        FacebookSdk.setApplicationId(applicationId)
                        FacebookSdk.setClientToken(getStringRes(R.string.facebook_client_token))
                        FacebookSdk.sdkInitialize(ctx)
                        FacebookSdk.setAutoInitEnabled(true)
                        FacebookSdk.setAutoLogAppEventsEnabled(true)
                        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                        AppEventsLogger.activateApp(ctx, null)
                    }
                    FacebookSdk.consentApplied = true
                } else {
                    // Null, rejected and unconfirmed states all reach this branch.
                    FacebookSdk.setAutoInitEnabled(false)
                    FacebookSdk.setAutoLogAppEventsEnabled(false)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(false)
                }
            }
            else -> {
                val ctx = wrapper as MainActivity
                // A BadTokenException from a window that is gone is swallowed, and the listener
                // returns normally.
                try {
                    when (newState) {
                        ConsentState.ACCEPTED -> ctx.handlePrivacyStatus(GdprConsent.state)
                        ConsentState.TO_BE_CONFIRMED -> {
                            val remoteProfile =
                                RemoteConfigReader.getString(
                                    "Framework",
                                    "Gdpr",
                                    "PrivacyUrl"
                                )
                            GdprConsent.showConsentDialog(ctx,
                                remoteProfile,
                                GdprConsentDismissListener(ctx, 1)
                            )
                        }
                        else -> Unit
                    }
                } catch (ignored: WindowManager.BadTokenException) {
                    // the activity window is no longer valid
                }
            }
        }
    }
}
