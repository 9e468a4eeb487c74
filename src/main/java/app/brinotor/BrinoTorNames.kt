package app.brinotor

import android.os.Build
import java.util.Locale
import life.enerjoy.alarm.app.AlarmApplication

/**
 * The app's common event parameters: its version name and code, the Android version and the
 * language.
 */
fun AlarmApplication.getBaseParams(): Map<String, Any?> {
    val info = packageManager.getPackageInfo(packageName, 0)
    @Suppress("DEPRECATION")
    return mapOf(
        "app_version" to (info.versionName ?: ""),
        "app_version_code" to info.versionCode,
        "os_version" to Build.VERSION.RELEASE,
        "language" to Locale.getDefault().language,
    )
}
