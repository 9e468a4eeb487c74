package app.util4

import android.content.Intent
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity

/** Intents that open the app. */
object IntentFactory {
    /** Opens MainActivity from a notification, on top of a running task or in a new one. */
    @JvmStatic
    fun newNotificationIntent(): Intent =
        Intent(AlarmApplication.instance, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /** Same as [newNotificationIntent]; the name other callers use. */
    @JvmStatic
    fun launchIntent(): Intent = newNotificationIntent()

    /** Same as [newNotificationIntent]; the name the notification callbacks use. */
    @JvmStatic
    fun create(): Intent = newNotificationIntent()

    /** An Int kept under [key] in the owner's store (property delegate). */
    fun intPreference(owner: app.prefs.SettingsProvider, key: String, defValue: Int) =
        app.prefs.intPreference(owner, key, defValue)

    /** A Boolean kept under [key] in the owner's store (property delegate). */
    fun booleanPreference(owner: app.prefs.SettingsProvider, key: String, defValue: Boolean) =
        app.prefs.booleanPreference(owner, key, defValue)
}
