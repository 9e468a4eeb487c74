package app.brinotor

import app.prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formats and the settings store of the event tracker. */
object TaskModels {
    /** The tracker's own settings (e.g. the pseudo user id). */
    @JvmStatic
    val preferenceStore: PreferenceStore
        get() = PreferenceStore.getCachedInstance("BrinoTor")

    /** The GMT day of [millis], as yyyyMMdd (the event's date_gmt). */
    @JvmStatic
    fun formatDate(millis: Long): String = gmt("yyyyMMdd").format(Date(millis))

    /** The GMT date and time of [millis], as yyyy-MM-dd HH:mm:ss. */
    @JvmStatic
    fun formatDateTime(millis: Long): String = gmt("yyyy-MM-dd HH:mm:ss").format(Date(millis))

    private fun gmt(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
}
