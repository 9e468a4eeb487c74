package appinfo

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import app.context.AppContext
import java.util.Locale

/** Facts about the installed app and the device that remote config is chosen by. */
object CommonActivity {

    /** The installed version name, or "" when it cannot be read. */
    @JvmStatic
    fun getApplicationVersion(): String {
        val context = AppContext.getMainContext()
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** The SIM's country code (for example "us"), or the locale's country when there is no SIM. */
    @JvmStatic
    fun getSimCountry(): String {
        val tm = AppContext.getMainContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = tm?.simCountryIso.orEmpty()
        return sim.ifEmpty { Locale.getDefault().country }
    }
}
