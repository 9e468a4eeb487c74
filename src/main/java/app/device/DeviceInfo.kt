package app.device

import android.content.Context
import android.content.res.Resources
import launchinfo.LaunchInfoStore

/** Facts about the device the app runs on. */
object DeviceInfo {
    /** Whether the system shows an on-screen navigation bar (the framework's config_showNavigationBar). */
    val hasNavigationBar: Boolean
        get() {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return id != 0 && resources.getBoolean(id)
        }

    /** Whether the device is a tablet (smallest screen width of 600 dp or more). */
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /** This install's random id, made on its first launch (AlarmApplication keeps it in LaunchInfoStore). */
    fun getUuid(context: Context): String = LaunchInfoStore.installId

    /** When this install first launched, in epoch milliseconds (from LaunchInfoStore). */
    fun getInstallTime(context: Context): Long = LaunchInfoStore.installTime
}
