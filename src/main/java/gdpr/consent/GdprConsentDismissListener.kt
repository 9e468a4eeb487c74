package gdpr.consent

import android.content.DialogInterface
import life.enerjoy.alarm.main.MainActivity

/**
 * Runs when the consent dialog shown over MainActivity closes. kind 0: the dialog of the first
 * start; kind 1: the dialog shown when consent turns TO_BE_CONFIRMED. Both hand the state the
 * dialog left behind to MainActivity, which starts its services only once it is ACCEPTED.
 */
class GdprConsentDismissListener(
    private val activity: MainActivity,
    private val kind: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0, 1 -> activity.handlePrivacyStatus(GdprConsent.state)
        }
    }
}
