/*
 * Holds the app-wide GDPR consent state as a singleton built from shared mutable fields.
 * detectCountry decides from the device locale or SIM country whether the listed countries apply.
 * setConsentState and setGrantedState persist flags to the preference store. refreshState then
 * reloads the stored flag, recomputes state through updateState and notifies listeners when the
 * state changes. showConsentDialog builds the non-cancelable dialog whose read-policy button opens
 * the policy screen.
 */
package gdpr.consent

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.billing.ServiceFactory
import app.prefs.PreferenceStore
import app.context.AppContext
import app.util3.Logger2
import java.util.Locale
import life.enerjoy.alarm.R
import debug.DebugFlags
import navigation.NavigationClickListener

object GdprConsent {

    private val eeaCountries =
        arrayOf(
            "AT", "BE", "BG", "CY", "CZ", "DK", "EE", "FI", "DE",
            "HR", "FR", "GR", "HU", "IE", "IS", "IT", "LI", "LV",
            "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "GB"
        )

    /**
     * Only updateState assigns this; other code changes it through the setters.
     */
    var state = GdprState.UNKNOWN
        private set
    var consentState: Boolean? = null
    var grantedState: Boolean? = null
    /**
     * Listeners stay until removeListener. notifyStateChanged iterates over a copy, so a callback
     * that adds or removes a listener does not disturb the loop.
     */
    val listeners = ArrayList<ConsentStateListener>()
    /**
     * Created on first access to value; a factory result of another type fails the cast with
     * ClassCastException.
     */
    val storage =
        lazy {
            ServiceFactory(24).invoke() as PreferenceStore
        }

    @JvmStatic
    fun addListener(listener: ConsentStateListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: ConsentStateListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun isEeaCountry(country: String): Boolean {
        // The input is uppercased before an exact comparison, so "gb" becomes "GB" and matches,
        // while "US" or an empty code matches nothing and yields false.
        val normalizedCountry = country.uppercase(Locale.getDefault())
        for (eeaCountry in eeaCountries) {
            if (TextUtils.equals(normalizedCountry, eeaCountry)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun loadConsentState() {
        // Stored 1 means true and 2 means false; the default 0 for a missing key, or any other
        // value, maps to null.
        val storedState =
            storage.value.getInt(
                "KEY_GDPR_USER_STATE",
                0,
            )

        if (DebugFlags.enabled) {
            Logger2.logger
        }

        this.consentState =
            when (storedState) {
                1 -> true
                2 -> false
                else -> null
            }
    }

    @JvmStatic
    fun notifyStateChanged(oldState: GdprState, newState: GdprState) {
        val snapshot = ArrayList(listeners)
        for (listener in snapshot) {
            listener.onConsentStateChanged(oldState, newState)
        }
    }

    @JvmStatic
    fun detectCountry() {
        val defaultCountry = Locale.getDefault().country
        if (DebugFlags.enabled) {
            Logger2.logger
        }

        // A locale in the list settles it at once with true; only otherwise is the SIM country
        // consulted.
        if (isEeaCountry(defaultCountry)) {
            setConsentState(true)
            return
        }

        // Any exception, such as a failed service cast, falls back to an empty code, so the result
        // is false instead of a crash.
        val networkCountry =
            try {
                val telephonyManager =
                    AppContext.getMainContext()
                        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager.simCountryIso.trim().uppercase(Locale.getDefault())
            } catch (_: Exception) {
                ""
            }

        if (DebugFlags.enabled) {
            Logger2.logger
        }

        setConsentState(isEeaCountry(networkCountry))
    }

    @JvmStatic
    fun refreshState() {
        if (DebugFlags.enabled) {
            Logger2.logger
            state.toString()
        }

        // Captured before the reload so the check below can detect a change; listeners are called
        // only when the recomputed state differs.
        val oldState = state

        loadConsentState()
        updateState()

        if (DebugFlags.enabled) {
            Logger2.logger
            state.toString()
        }

        if (state != oldState) {
            notifyStateChanged(oldState, state)
        }
    }

    @JvmStatic
    fun setConsentState(consent: Boolean) {
        if (DebugFlags.enabled) {
            Logger2.logger
        }

        if (consentState == consent) {
            return
        }

        consentState = consent
        storage.value.putInt(
            "KEY_GDPR_USER_STATE",
            if (consent) 1 else 2,
        )
        refreshState()
    }

    @JvmStatic
    fun showConsentDialog(
        activity: Activity,
        url: String?,
        onDismissListener: DialogInterface.OnDismissListener,
    ) {
        val alertDialog = AlertDialog.Builder(activity, 0).create()
        // With both cancel paths disabled, the dialog closes only through dismiss calls such as
        // DialogDismissCallbacks.dismissDialog, and every dismissal reaches onDismissListener.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnDismissListener(onDismissListener)

        val dialogView =
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_consent_layout, null)
        val contentTextView =
            dialogView.findViewById<TextView>(R.id.dialog_content)
        val declineButton =
            dialogView.findViewById<View>(R.id.dialog_cancel)
        val readPolicyButton =
            dialogView.findViewById<View>(R.id.dialog_read_policy)

        contentTextView.text =
            activity.resources.getString(R.string.l8d_assent_dialog_content)

        declineButton.setOnClickListener(
            NavigationClickListener(alertDialog, 1)
        )

        // ReadPolicyClickListener does nothing for a null or empty url, so the button then leaves
        // the dialog open.
        readPolicyButton.setOnClickListener(
            ReadPolicyClickListener(
                url,
                activity,
                alertDialog,
            )
        )

        alertDialog.setView(dialogView)
        alertDialog.show()
    }

    @JvmStatic
    fun updateState() {
        val previousState = state
        // A null consentState gives UNKNOWN, and false gives ACCEPTED whatever grantedState holds.
        // True defers to grantedState: null gives TO_BE_CONFIRMED, true gives ACCEPTED and false
        // gives DECLINED. Example: consentState true and grantedState false yields DECLINED.
        state =
            when {
                consentState == null -> GdprState.UNKNOWN
                consentState == false -> GdprState.ACCEPTED
                else -> when (grantedState) {
                    null -> GdprState.TO_BE_CONFIRMED
                    true -> GdprState.ACCEPTED
                    else -> GdprState.DECLINED
                }
            }

        if (DebugFlags.enabled) {
            Logger2.logger
            previousState.toString()
            state.toString()
        }
    }

    @JvmStatic
    fun setGrantedState(granted: Boolean) {
        if (DebugFlags.enabled) {
            Logger2.logger
        }

        // A changed value is stored as 1 or 2 under its own key and triggers refreshState, which
        // notifies only if state moves.
        if (grantedState != granted) {
            grantedState = granted
            storage.value.putInt(
                "KEY_GRANTED_STATE",
                if (granted) 1 else 2,
            )
            refreshState()
        } else {
            // A repeated value still calls every listener, with old and new state equal.
            notifyStateChanged(state, state)
        }
    }
}
