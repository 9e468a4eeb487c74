package app.consent

import android.content.ContextWrapper
import android.view.WindowManager
import events.EventLogger
import gdpr.consent.ConsentState
import gdpr.consent.ConsentStateListener
import gdpr.consent.GdprConsent
import gdpr.consent.GdprConsentDismissListener
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import remoteconfig.RemoteConfigReader
import resources.getStringRes
import sdk.FirebaseHelper
import validation.Validation

/**
 * kind selects the role. 0 requires wrapper to be the AlarmApplication and controls SDK
 * collection. Any other value requires a MainActivity and drives the consent UI. The casts below
 * throw on any other wrapper.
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
                    // Setup runs only while the helper is uninitialized, so a repeated ACCEPTED
                    // only sets consentApplied again.
                    if (!FirebaseHelper.initialized.get()) {
                        val applicationId = getStringRes(2131952788)
                        // An empty applicationId is rejected before anything is configured. The
                        // app key is not checked.
                        Validation.checkNotEmpty(applicationId, "applicationId")
                        FirebaseHelper.applicationId = applicationId
                        FirebaseHelper.appKey = getStringRes(2131952789)
                        FirebaseHelper.initialize(ctx)
                        FirebaseHelper.enableAutoInit(true)
                        FirebaseHelper.enableEventLogging(true)
                        FirebaseHelper.enableIdCollection(true)
                        EventLogger.activate(ctx, null)
                    }
                    FirebaseHelper.consentApplied = true
                } else {
                    // Every other state, null included, turns collection off but leaves
                    // initialization as it is.
                    FirebaseHelper.enableAutoInit(false)
                    FirebaseHelper.enableEventLogging(false)
                    FirebaseHelper.enableIdCollection(false)
                }
            }
            else -> {
                val ctx = wrapper as MainActivity
                // Applying settings or showing the alert can target an activity whose window is
                // gone. That exception is dropped so the callback returns normally.
                try {
                    when (newState) {
                        ConsentState.ACCEPTED -> ctx.applyConsentSettings(GdprConsent.settings)
                        ConsentState.PENDING -> {
                            val remoteProfile =
                                RemoteConfigReader.get(
                                    "Framework",
                                    "Gdpr",
                                    "PrivacyUrl"
                                )
                            GdprConsent.showAlert(ctx,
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
