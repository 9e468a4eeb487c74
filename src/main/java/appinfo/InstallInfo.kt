package appinfo

import android.content.pm.PackageManager
import app.context.AppContext
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.stringPreference

/** Where this install came from: the distribution channel, read once from the manifest and kept. */
object InstallInfo : SettingsProvider {

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("InstallInfo")

    /** The channel; empty until it was read. */
    var channel by stringPreference("channel", "")

    /** The "CHANNEL" meta-data of the application in the manifest; null when there is none. */
    fun readChannel(): String? {
        return try {
            val context = AppContext.get()
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
