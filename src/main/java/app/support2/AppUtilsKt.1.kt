/*
 * Posts a notification that opens an activity, and works out the device's system build family by
 * running the getprop shell command for known Android system properties. showNotification creates
 * or refreshes a channel for the title and posts the notification under the caller's id, and it
 * swallows any exception. isEmui calls getSystemProperty for a fixed list of property names in
 * order, falls back to Build fields, and caches the resulting name in romName. Only a call that
 * finds romName null starts a shell process.
 */
@file:JvmName("AppUtilsKtKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.support2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.context.AppContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import life.enerjoy.alarm.R

@JvmField
var sharedStrings: Array<String>? = null

/**
 * Cache for isEmui: null means nothing has been detected yet. Any other code that sets this
 * changes what isEmui reports.
 */
@JvmField
var romName: String? = null

fun showNotification(appId: Int, title: String, desc: String, intent: Intent) {
    try {
        // appId is both the PendingIntent request code and the notification id. A second call with
        // the same appId therefore replaces the shown notification and, through
        // FLAG_UPDATE_CURRENT, the intent extras.
        val pendingIntent = PendingIntent.getActivity(
            AppContext.getMainContext(),
            appId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            AppContext.getMainContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The title doubles as the channel id, so each distinct title creates its own channel and
        // a repeated title reuses it.
        val channel = NotificationChannel(title, title, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = title
        }
        notificationManager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(AppContext.getMainContext(), title)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(desc)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        notificationManager.notify(appId, builder)
    } catch (e: Exception) {
        // Failures to post the notification are ignored.
    }
}

/**
 * Upper bound for the size of the first chunk in readAllBytes.
 */
private const val DEFAULT_BUFFER_SIZE = 1024 * 8

/**
 * Limit on the total bytes that readAllBytes collects, kept just below Int.MAX_VALUE.
 */
private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

/**
 * Gets system property.
 *
 * @param propName the prop name
 */
fun getSystemProperty(propName: String): String? {
    var line: String? = null
    var input: BufferedReader? = null

    try {
        // Only the first output line is read. Callers test the result with TextUtils.isEmpty, so
        // null and an empty line both count as unset.
        val process = Runtime.getRuntime().exec("getprop $propName")
        input = BufferedReader(InputStreamReader(process.inputStream), 1024)
        line = input.readLine()
        input.close()
    } catch (ex: IOException) {
        try {
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // IO failures give null. Any other throwable is rethrown after the reader is closed.
        return null
    } catch (ex: Throwable) {
        try {
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        throw ex
    }
    try {
        input?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return line
}

val isEmui: Boolean
    get() {
        val cached = romName
        if (cached != null) {
            return cached == "EMUI"
        }

        // The first non-empty property in this order decides the name, so a device that reports
        // two of them is classed by the earlier one.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {//小米
            romName = "MIUI"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {//华为
            romName = "EMUI"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN"
        } else {
            if (Build.DISPLAY.uppercase(Locale.getDefault()).contains("FLYME")) {
                romName = "FLYME"
            } else {
                // Example: none of the properties are set, Build.DISPLAY has no FLYME and the
                // manufacturer is huawei. romName becomes HUAWEI and isEmui returns false.
                romName = Build.MANUFACTURER.uppercase(Locale.getDefault())
            }
        }

        return romName == "EMUI"
    }
