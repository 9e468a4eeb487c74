package apputil

import android.content.pm.PackageManager
import android.os.Build
import app.context.AppContext
import appdata.AppInfoStore

/** Reads the installed app's version into AppInfoStore on first use. */
object AppInfoLoader {
    @JvmStatic
    fun load() {
        if (AppInfoStore.current != null) return
        val context = AppContext.getMainContext()
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            val code = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
            AppInfoStore.current = AppInfoStore.Info(code, info.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
