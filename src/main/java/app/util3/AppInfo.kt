/*
 * Reads version and install details of the running package from the package manager, and keeps
 * persisted values in the preference store that getSettings names. Each package-manager call
 * catches its own lookup failure and returns a fallback: null for the version name, 0 for the
 * version code and the current time for the install time. The delegated properties read and write
 * through that store.
 */
package app.util3

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import app.context.AppContext
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference
import app.prefs.stringPreference

object AppInfo : SettingsProvider {
    /**
     * Named store that the stringPreference and intPreference delegates below are created against.
     */
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("app_package_utils")

    private var firstInstallVersion: String by this.stringPreference("firstInstallVersion", "")
    /**
     * Persisted count that reads 0 until something first writes it.
     */
    var mainPageViewedCount: Int by this.intPreference("mainPageViewedCount", 0)

    /**
     * Holds the last value read by getFirstInstallTime and is left unchanged when that call falls
     * back.
     */
    private var firstInstallTime: Long = 0

    /** The environment the app runs in (its type as stored under "environment_type"). */
    data class Environment(val type: Int)

    /** Loaded by AppInfoProvider.get(); null when none is stored. */
    var environment: Environment? = null


    /**
     * Returns the installed versionName, or null when it is missing or empty or when the package
     * lookup throws NameNotFoundException.
     */
    fun getVersionName(): String? {

        val context = AppContext.get()
        val packageManager = context.packageManager
        var versionName: String? = null
        try {
            versionName = packageManager.getPackageInfo(context.packageName, 0).versionName
            if (versionName == null || versionName.length <= 0) {
                return null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /** The installed package's version code; 0 when the package info cannot be read. */
    fun getVersionCode(): Int {
        val context = AppContext.get()
        return try {
            // getLongVersionCode puts versionCodeMajor in the upper 32 bits, and toInt keeps only
            // the lower 32 bits, which hold the plain versionCode.
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns the first install time in epoch milliseconds. On any exception it returns the
     * current time, so a failed lookup looks like an install made just now.
     */
    fun getFirstInstallTime(): Long {
        try {
            firstInstallTime =
                AppContext.get().getPackageManager()
                    .getPackageInfo(
                        AppContext.get().getPackageName(),
                        0
                    ).firstInstallTime
            return firstInstallTime
        } catch (e: java.lang.Exception) {
            return System.currentTimeMillis()
        }
    }
}
