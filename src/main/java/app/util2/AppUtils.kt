/*
 * Helpers for two parts of the app that share no state: filling the weekly habit home-screen
 * widget, and reading, starting and securing attribution and server traffic. The widget path is
 * driven by updateWeeklyWidget, which asks dayCellId, rowIconId and rowTitleId for view ids and
 * pushes a RemoteViews through the AppWidgetManager. The attribution path checks the feature flag,
 * the main process and GDPR consent before touching the AppsFlyer SDK, and initAppsFlyer sets a
 * one-time flag so init runs once. The crypto path turns a 32-character key through decodeKey into
 * an AES or HMAC key. encryptParameters or buildEncryptedPayload wrap a request in a JSON
 * envelope, and decryptResponse unwraps the matching "v2" reply.
 */
package app.util2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.RemoteViews
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.input.key.Key
import androidx.core.content.ContextCompat
import attribution.AppsFlyerFeature
import attribution.AppsFlyerManager
import app.attribution.AttributionInfo
import app.attribution.AttributionState
import app.attribution.AttributionConversionListener
import app.attribution.DeepLinkResultHandler
import attribution.Gender
import app.attribution.AttributionRequestListener
import analytics.Sampling
import com.appsflyer.AppsFlyerLib
import remoteconfig.RemoteConfigReader
import gdpr.consent.GdprConsent as ConsentManager
import gdpr.consent.GdprState as ConsentState
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.schedule.widget.WeeklyWidgetProvider
import org.json.JSONException
import org.json.JSONObject
import app.ui2.WeekHabitData as WeeklyTask
import settings.AppSettings
import app.util.Helpers
import tasks.TaskRunner
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import life.enerjoy.alarm.R

abstract class AppUtils {

    companion object {

        // Image view id of the weekly widget cell for the given row and weekday.
        @JvmStatic
        fun dayCellId(row: Int, day: Int, shiftDay: Boolean): Int {
            // With shiftDay the weekday index moves forward one place, wrapping at 7. For example,
            // day 0 becomes 1 (the mon cell) and day 6 becomes 0, which falls to the sun cell.
            var dayIndex = day
            if (shiftDay) {
                dayIndex++
                dayIndex %= 7
            }
            // Rows 0 to 10 map to layout rows 1 to 11. In each row, index 1 to 6 picks Monday to
            // Saturday, and 0 or any other value picks Sunday.
            when (row) {
                0 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_1_mon
                    2 -> R.id.weekly_cell_1_tue
                    3 -> R.id.weekly_cell_1_wed
                    4 -> R.id.weekly_cell_1_thu
                    5 -> R.id.weekly_cell_1_fri
                    6 -> R.id.weekly_cell_1_sat
                    else -> R.id.weekly_cell_1_sun
                }
                1 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_2_mon
                    2 -> R.id.weekly_cell_2_tue
                    3 -> R.id.weekly_cell_2_wed
                    4 -> R.id.weekly_cell_2_thu
                    5 -> R.id.weekly_cell_2_fri
                    6 -> R.id.weekly_cell_2_sat
                    else -> R.id.weekly_cell_2_sun
                }
                2 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_3_mon
                    2 -> R.id.weekly_cell_3_tue
                    3 -> R.id.weekly_cell_3_wed
                    4 -> R.id.weekly_cell_3_thu
                    5 -> R.id.weekly_cell_3_fri
                    6 -> R.id.weekly_cell_3_sat
                    else -> R.id.weekly_cell_3_sun
                }
                3 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_4_mon
                    2 -> R.id.weekly_cell_4_tue
                    3 -> R.id.weekly_cell_4_wed
                    4 -> R.id.weekly_cell_4_thu
                    5 -> R.id.weekly_cell_4_fri
                    6 -> R.id.weekly_cell_4_sat
                    else -> R.id.weekly_cell_4_sun
                }
                4 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_5_mon
                    2 -> R.id.weekly_cell_5_tue
                    3 -> R.id.weekly_cell_5_wed
                    4 -> R.id.weekly_cell_5_thu
                    5 -> R.id.weekly_cell_5_fri
                    6 -> R.id.weekly_cell_5_sat
                    else -> R.id.weekly_cell_5_sun
                }
                5 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_6_mon
                    2 -> R.id.weekly_cell_6_tue
                    3 -> R.id.weekly_cell_6_wed
                    4 -> R.id.weekly_cell_6_thu
                    5 -> R.id.weekly_cell_6_fri
                    6 -> R.id.weekly_cell_6_sat
                    else -> R.id.weekly_cell_6_sun
                }
                6 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_7_mon
                    2 -> R.id.weekly_cell_7_tue
                    3 -> R.id.weekly_cell_7_wed
                    4 -> R.id.weekly_cell_7_thu
                    5 -> R.id.weekly_cell_7_fri
                    6 -> R.id.weekly_cell_7_sat
                    else -> R.id.weekly_cell_7_sun
                }
                7 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_8_mon
                    2 -> R.id.weekly_cell_8_tue
                    3 -> R.id.weekly_cell_8_wed
                    4 -> R.id.weekly_cell_8_thu
                    5 -> R.id.weekly_cell_8_fri
                    6 -> R.id.weekly_cell_8_sat
                    else -> R.id.weekly_cell_8_sun
                }
                8 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_9_mon
                    2 -> R.id.weekly_cell_9_tue
                    3 -> R.id.weekly_cell_9_wed
                    4 -> R.id.weekly_cell_9_thu
                    5 -> R.id.weekly_cell_9_fri
                    6 -> R.id.weekly_cell_9_sat
                    else -> R.id.weekly_cell_9_sun
                }
                9 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_10_mon
                    2 -> R.id.weekly_cell_10_tue
                    3 -> R.id.weekly_cell_10_wed
                    4 -> R.id.weekly_cell_10_thu
                    5 -> R.id.weekly_cell_10_fri
                    6 -> R.id.weekly_cell_10_sat
                    else -> R.id.weekly_cell_10_sun
                }
                10 -> return when (dayIndex) {
                    1 -> R.id.weekly_cell_11_mon
                    2 -> R.id.weekly_cell_11_tue
                    3 -> R.id.weekly_cell_11_wed
                    4 -> R.id.weekly_cell_11_thu
                    5 -> R.id.weekly_cell_11_fri
                    6 -> R.id.weekly_cell_11_sat
                    else -> R.id.weekly_cell_11_sun
                }
                else -> {
                }
            }
            // Reached only for a row outside 0 to 10, so such rows all alias the first row's
            // Sunday cell.
            return R.id.weekly_cell_1_sun
        }

        // Image view id of the icon of the given widget row.
        @JvmStatic
        fun rowIconId(row: Int): Int {
            // Row 0 and any row outside 1 to 10 both resolve to the first icon, so an out-of-range
            // row overwrites row 1.
            return when (row) {
                1 -> R.id.weekly_row_icon_2
                2 -> R.id.weekly_row_icon_3
                3 -> R.id.weekly_row_icon_4
                4 -> R.id.weekly_row_icon_5
                5 -> R.id.weekly_row_icon_6
                6 -> R.id.weekly_row_icon_7
                7 -> R.id.weekly_row_icon_8
                8 -> R.id.weekly_row_icon_9
                9 -> R.id.weekly_row_icon_10
                10 -> R.id.weekly_row_icon_11
                else -> R.id.weekly_row_icon_1
            }
        }

        // Text view id of the title of the given widget row.
        @JvmStatic
        fun rowTitleId(row: Int): Int {
            // Same row numbering and fallback to the first title as rowIconId, so both stay
            // aligned with dayCellId's rows 0 to 10.
            return when (row) {
                1 -> R.id.weekly_row_title_2
                2 -> R.id.weekly_row_title_3
                3 -> R.id.weekly_row_title_4
                4 -> R.id.weekly_row_title_5
                5 -> R.id.weekly_row_title_6
                6 -> R.id.weekly_row_title_7
                7 -> R.id.weekly_row_title_8
                8 -> R.id.weekly_row_title_9
                9 -> R.id.weekly_row_title_10
                10 -> R.id.weekly_row_title_11
                else -> R.id.weekly_row_title_1
            }
        }

        /**
         * Builds attribution details from the conversion JSON stored in AppsFlyerManager.prefs
         * under "KEY_AF_DATA". It returns a default AttributionInfo when the feature is off, when
         * called outside the main process, or when nothing is stored yet.
         */
        @JvmStatic
        fun loadAttribution(): AttributionInfo {
            if (!isAppsFlyerEnabled()) {
                return AttributionInfo()
            }
            // The wrong-process case is reported rather than thrown, and the caller still gets a
            // usable default object.
            if (!AlarmApplication.instance.isMainProcess()) {
                AlarmApplication.instance.reportWrongProcess()
                return AttributionInfo()
            }
            val info = AttributionInfo()
            // A malformed stored string makes the JSONObject constructor throw JSONException,
            // which this function does not catch.
            val data = AppsFlyerManager.prefs.getString("KEY_AF_DATA", null)
            if (data != null) {
                val json = JSONObject(data)
                // The status is compared in upper case under the same default locale on both
                // sides, so any casing of "organic" or "non-organic" matches, and a missing
                // af_status (empty string) gives UNKNOWN.
                val status = json.optString("af_status").uppercase(Locale.getDefault())
                info.status = when (status) {
                    "non-organic".uppercase(Locale.getDefault()) -> AttributionState.NON_ORGANIC
                    "organic".uppercase(Locale.getDefault()) -> AttributionState.ORGANIC
                    else -> AttributionState.UNKNOWN
                }
                // optString yields an empty string rather than null for a missing key, so
                // mediaSource and campaign are never null here.
                info.mediaSource = json.optString("media_source")
                var campaignId: String? = json.optString("af_c_id")
                if (campaignId == null || campaignId.length == 0) {
                    campaignId = null
                }
                if (campaignId == null) {
                    campaignId = json.optString("campaign_id")
                }
                info.campaign = json.optString("campaign")
                val agency = json.optString("agency")
                var adsetValue: String? = json.optString("af_adset")
                if (adsetValue == null || adsetValue.length == 0) {
                    adsetValue = null
                }
                if (adsetValue == null) {
                    adsetValue = json.optString("adset")
                }
                val adset = adsetValue
                val age: String = run {
                    if (adset == null || adset.length == 0) {
                        return@run "unknown"
                    }
                    val normalized = "-" + adset.replace(" ", "") + "-"
                    if (normalized.contains("[") && normalized.contains("]")) {
                        val inner = normalized.substring(normalized.indexOf("[") + 1, normalized.indexOf("]"))
                        val parts = inner.split("-").dropLastWhile { it.length == 0 }.toTypedArray()
                        if (parts.size == 3) {
                            return@run parts[0] + "-" + parts[1]
                        }
                    }
                    val matcher = Pattern.compile("([-+])[0-9]{1,2}([-+])").matcher(normalized)
                    if (matcher.find()) {
                        val match = matcher.group(0)
                        if (match != null && (match.startsWith("-") || match.startsWith("+"))) {
                            match.substring(1)
                        } else {
                            match ?: "unknown"
                        }
                    } else {
                        "unknown"
                    }
                }
                val gender: Gender = run {
                    if (adset == null || adset.length == 0) {
                        return@run Gender.UNKNOWN
                    }
                    val normalized = "-" + adset.replace(" ", "") + "-"
                    if (normalized.contains("[") && normalized.contains("]")) {
                        val inner = normalized.substring(normalized.indexOf("[") + 1, normalized.indexOf("]"))
                        val parts = inner.split("-").dropLastWhile { it.length == 0 }.toTypedArray()
                        if (parts.size == 3) {
                            if ("F" == parts[2].uppercase(Locale.getDefault())) {
                                return@run Gender.FEMALE
                            }
                            if ("M" == parts[2].uppercase(Locale.getDefault())) {
                                return@run Gender.MALE
                            }
                        }
                    }
                    when {
                        normalized.contains("\u7537") -> Gender.MALE
                        normalized.contains("\u5973") -> Gender.FEMALE
                        Pattern.compile("([-+])(M|m|male|Male|MALE)([-+])").matcher(normalized).find() -> Gender.MALE
                        Pattern.compile("([-+])(W|w|F|f|Female|female|FEMALE)([-+])").matcher(normalized).find() -> Gender.FEMALE
                        else -> Gender.UNKNOWN
                    }
                }
                val adsetName = adset!!
                val adGroup = json.optString("adGroup")
                val adGroupId = json.optString("adgroup_id")
                val channel = json.optString("af_channel")
                val isPaid = json.optBoolean("is_paid")
                val isFacebook = json.optBoolean("is_fb")
                var adId: String? = json.optString("af_ad_id")
                if (adId == null || adId.length == 0) {
                    adId = null
                }
                if (adId == null) {
                    adId = json.optString("ad_id")
                }
                var adsetId: String? = json.optString("af_adset_id")
                if (adsetId == null || adsetId.length == 0) {
                    adsetId = null
                }
                if (adsetId == null) {
                    adsetId = json.optString("adset_id")
                }
                val isSearch = json.optString("af_channel").equals("search", true) ||
                    json.optString("af_channel").equals("uac_search", true)
                // Stored conversion data is always treated as a first attribution here.
                info.isReattributed = false
            }
            return info
        }

        /**
         * Initialises the AppsFlyer SDK once per process, and only when the feature is on, this is
         * the main process and consent is ACCEPTED.
         */
        @JvmStatic
        fun initAppsFlyer() {
            if (isAppsFlyerEnabled()) {
                if (!AlarmApplication.instance.isMainProcess()) {
                    AlarmApplication.instance.reportWrongProcess()
                    return
                }
                // The initialized flag is checked before consent, so a second call after a
                // successful init does nothing even if consent has changed since.
                if (!AppsFlyerManager.initialized && ConsentManager.state == ConsentState.ACCEPTED) {
                    val key = RemoteConfigReader.getString("Framework", "AppsFlyer", "Key")
                    if (key.length != 0) {
                        // The flag is set only when a remote key exists. With an empty key nothing
                        // is marked, so a later call can retry once the remote config has a key.
                        AppsFlyerManager.initialized = true
                        AppsFlyerLib.getInstance().init(key, null, AlarmApplication.instance)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // Zero is the platform's PackageManager.PERMISSION_GRANTED value, so any other result,
            // including denied, counts as false.
            return ContextCompat.checkSelfPermission(context, permission) == 0
        }

        @JvmStatic
        fun isAppsFlyerEnabled(): Boolean {
            return AppsFlyerFeature.enabled
        }

        /**
         * Starts AppsFlyer reporting for a sampled share of users with consent. It registers the
         * conversion listener, subscribes to deep links once per process and starts the SDK with
         * the remote key.
         */
        @JvmStatic
        fun startAppsFlyer() {
            if (isAppsFlyerEnabled()) {
                if (!AlarmApplication.instance.isMainProcess()) {
                    AlarmApplication.instance.reportWrongProcess()
                    return
                }
                if (ConsentManager.state == ConsentState.ACCEPTED) {
                    // The remote percentage defaults to 100 and is scaled by 10 before the
                    // comparison. For example, 30 lets buckets below 300 through and 100 lets
                    // buckets below 1000 through.
                    val probability = RemoteConfigReader.getInt(100, "Framework", "AppsFlyer", "FlyerSendProbability")
                    if (Sampling.bucket < probability * 10) {
                        val key = RemoteConfigReader.getString("Framework", "AppsFlyer", "Key")
                        if (key.length != 0) {
                            // With waitForCustomerUserId(true) the SDK holds back its launch
                            // reporting until a customer user id is supplied, so this must be
                            // called before start.
                            AppsFlyerLib.getInstance().waitForCustomerUserId(true)
                            AppsFlyerLib.getInstance().registerConversionListener(AlarmApplication.instance, AttributionConversionListener())
                            // The flag keeps the deep-link subscription, with its 6000 ms timeout,
                            // from being added again on repeated start calls within the process.
                            if (!AppsFlyerManager.deepLinkSubscribed) {
                                AppsFlyerManager.deepLinkSubscribed = true
                                AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkResultHandler(), 6000L)
                            }
                            AppsFlyerLib.getInstance().start(AlarmApplication.instance, key, AttributionRequestListener())
                            TaskRunner.post(c4.AppsFlyerCustomerIdTask(16))
                        }
                    }
                }
            }
        }

        // Turns an obfuscated 32 character key into the real key.
        @JvmStatic
        fun decodeKey(string: String): String? {
            // Any input that is not exactly 32 characters is rejected with null, which makes every
            // caller of the crypto helpers return null as well.
            if (string.length != 32) {
                return null
            }
            val codes = IntArray(32)
            var charIndex = 0
            var codeIndex = 0
            while (charIndex < string.length) {
                val ch = string[charIndex]
                val nextCodeIndex = codeIndex + 1
                // Each character goes through an affine step, (code - 46) * 19 mod 94. A negative
                // remainder is lifted by 94 and the result is offset by 33, so every value ends in
                // 33..126. For example, '.' (46) maps to 0 and then 33.
                var code = (ch.code - 46) * 19 % 94
                codes[codeIndex] = code
                if (code < 0) {
                    code += 94
                    codes[codeIndex] = code
                }
                codes[codeIndex] += 33
                charIndex++
                codeIndex = nextCodeIndex
            }
            val padding = ArrayList<Byte?>()
            val tailBytes = arrayOfNulls<Byte>(2)
            val headBytes = arrayOfNulls<Byte>(2)
            val zero: Byte = 0
            headBytes[0] = zero
            headBytes[1] = zero
            padding.addAll(listOf(*headBytes))
            tailBytes[0] = zero
            tailBytes[1] = 128.toByte()
            padding.addAll(listOf(*tailBytes))
            var sourceIndex = 0
            var targetIndex = 0
            // A second pass adds 14 modulo 94 and offsets by 33 again, keeping each value in
            // 33..126. For example, 33 becomes (33 + 14) % 94 + 33 = 80.
            while (sourceIndex < 32) {
                val value = codes[sourceIndex]
                val nextTargetIndex = targetIndex + 1
                var shifted = (value + 14) % 94
                codes[targetIndex] = shifted
                if (shifted < 0) {
                    shifted += 94
                    codes[targetIndex] = shifted
                }
                codes[targetIndex] += 33
                sourceIndex++
                targetIndex = nextTargetIndex
            }
            val reordered = IntArray(32)
            val positions = IntArray(32)
            val length = string.length
            for (index in 0 until length) {
                positions[index] = index
            }
            val parity = System.currentTimeMillis() % 2
            // Four rails are walked with the repeating pattern 0,1,2,3,2,1. Position p goes to
            // rail pattern[p % 6] at column p, so rail 0 holds 0,6,12,…,30 and rail 3 holds
            // 3,9,15,21,27.
            val rails = Array(4) { IntArray(32) { -1 } }
            val railPattern = IntArray(6)
            for (index in 0 until 3) {
                railPattern[index] = index
            }
            for (index in 0 until 3) {
                railPattern[index + 3] = 3 - index
            }
            var position = 0
            var step = 0
            while (position < 32) {
                val value = positions[position]
                rails[railPattern[step % 6]][step] = value
                position++
                step++
            }
            // Reading the rails top to bottom gives a permutation of 0..31 starting
            // 0,6,12,18,24,30,1,5,7,…. Every position appears exactly once because each column is
            // filled on one rail only.
            val order = IntArray(32) { -1 }
            var orderIndex = 0
            for (rail in 0 until 4) {
                for (value in rails[rail]) {
                    if (value >= 0) {
                        order[orderIndex] = value
                        orderIndex++
                    }
                }
            }
            val length1 = string.length
            // This applies the inverse of that permutation: reordered[i] takes the code at the
            // slot where order holds i. For example, order[1] is 6, so reordered[6] = codes[1],
            // and reordered[0] = codes[0].
            for (index in 0 until length1) {
                var found = 0
                while (true) {
                    if (found >= 32) {
                        found = -1
                        break
                    }
                    if (order[found] == index) {
                        break
                    }
                    found++
                }
                reordered[index] = codes[found]
            }
            var readIndex = 0
            var writeIndex = 0
            // A third pass subtracts 30 modulo 94, lifting negatives by 94 and offsetting by 33,
            // so values stay in 33..126. For example, 40 becomes (40 - 30) % 94 + 33 = 43.
            while (readIndex < 32) {
                val value = reordered[readIndex]
                val nextWriteIndex = writeIndex + 1
                var shifted = (value - 30) % 94
                reordered[writeIndex] = shifted
                if (shifted < 0) {
                    shifted += 94
                    reordered[writeIndex] = shifted
                }
                reordered[writeIndex] += 33
                readIndex++
                writeIndex = nextWriteIndex
            }
            val chars = CharArray(32)
            for (index in 0 until 32) {
                chars[index] = ' '
            }
            var charPosition = 0
            var source = 0
            while (source < 32) {
                // Mirroring around 159 maps the range 33..126 onto itself in reverse, for example
                // 33 to 126 and 126 to 33. The result is therefore 32 one-byte UTF-8 characters,
                // which the callers use directly as a 32-byte key.
                chars[charPosition] = (159 - reordered[source]).toChar()
                source++
                charPosition++
            }
            return String(chars)
        }

        /**
         * Rebuilds the whole weekly widget from scratch for one widget id: day headers, an
         * empty-state message, up to 11 habit rows and a tap action that opens MainActivity. Tasks
         * beyond the eleventh are not shown.
         */
        @JvmStatic
        fun updateWeeklyWidget(context: Context, appWidgetId: Int, manager: AppWidgetManager?, widgets: ArrayList<WeeklyTask>) {
            val views = RemoteViews(context.packageName, R.layout.widget_habit_weekly)
            // The same mondayFirst value picks the header letters and is passed to dayCellId as
            // shiftDay, so the header order and the cell columns stay aligned.
            val mondayFirst = AppSettings.isMondayFirst()
            val labels = if (mondayFirst) WeeklyWidgetProvider.MONDAY_FIRST_LETTERS else WeeklyWidgetProvider.SUNDAY_FIRST_LETTERS
            val labelIds = WeeklyWidgetProvider.DAY_VIEW_IDS
            var labelIndex = 0
            var textIndex = 0
            // Exactly seven header views are written, so DAY_VIEW_IDS and both letter arrays must
            // hold at least seven entries.
            while (labelIndex < 7) {
                views.setTextViewText(labelIds[labelIndex], labels[textIndex])
                labelIndex++
                textIndex++
            }
            // The message is cleared explicitly when tasks exist, because RemoteViews only changes
            // the views it is told to set.
            if (widgets.isEmpty()) {
                views.setTextViewText(R.id.weekly_empty_text, context.getString(R.string.weekly_widget_empty))
            } else {
                views.setTextViewText(R.id.weekly_empty_text, "")
            }
            for (row in 0 until 11) {
                // getOrNull lets a list shorter than 11 blank the remaining rows instead of
                // failing.
                val task = widgets.getOrNull(row)
                if (task == null) {
                    views.setTextViewText(rowTitleId(row), "")
                    for (day in 0..6) {
                        views.setImageViewResource(dayCellId(row, day, mondayFirst), R.drawable.weekly_widget_day_empty)
                    }
                    views.setImageViewResource(rowIconId(row), R.drawable.weekly_widget_row_icon_empty)
                } else {
                    views.setTextViewText(rowTitleId(row), task.name)
                    for (day in 0..6) {
                        // A day is filled with the theme icon chosen by the colour theme's ordinal
                        // only when completedDates holds that day index 0..6, in the same
                        // numbering dayCellId receives.
                        views.setImageViewResource(
                            dayCellId(row, day, mondayFirst),
                            if (task.completedDates.contains(day)) Helpers.weekdayIconRes(task.colorTheme.ordinal) else R.drawable.weekly_widget_day_empty,
                        )
                    }
                    // The icon is read from the app's assets as smallicon/<icon>.webp. If the file
                    // is missing, the IOException is printed and the row's icon is left unset on
                    // this update.
                    val path = "smallicon/" + task.icon + ".webp"
                    val assets = context.assets
                    var bitmap: Bitmap? = null
                    var stream: InputStream? = null
                    try {
                        stream = assets.open(path)
                        bitmap = BitmapFactory.decodeStream(stream)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // The stream is closed in finally, so it is released even when decoding
                        // throws.
                        stream?.close()
                    }
                    if (bitmap != null) {
                        views.setImageViewBitmap(rowIconId(row), bitmap)
                    }
                }
            }
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("from", "weekly_widget")
            intent.putExtra("type", "L_list")
            // Request code 1 with flags 201326592, which is FLAG_IMMUTABLE plus
            // FLAG_UPDATE_CURRENT, so a refresh replaces the extras of the existing pending intent
            // instead of adding a new one.
            views.setOnClickPendingIntent(R.id.weekly_widget_root, PendingIntent.getActivity(context, 1, intent, 201326592))
            // With a null manager the views are built but never published.
            manager?.updateAppWidget(appWidgetId, views)
        }

        @JvmStatic
        fun toHex(bytes: ByteArray?): String {
            // A null array yields an empty string.
            val builder = StringBuilder()
            var index = 0
            while (bytes != null && index < bytes.size) {
                // Masking with 0xff turns signed bytes into 0..255 and a lone digit gets a leading
                // zero. For example, byte -1 gives "ff" and byte 5 gives "05".
                val hex = Integer.toHexString(bytes[index].toInt() and 0xff)
                if (hex.length == 1) {
                    builder.append('0')
                }
                builder.append(hex)
                index++
            }
            return builder.toString().lowercase(Locale.ROOT)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun encryptParameters(
            parameters: String,
            signatureVersion: String,
            signatureKey: String,
            encryptionKey: String,
            encryptionKeyVersion: String,
        ): JSONObject? {
            // Returns null when the encryption key cannot be decoded, when AES fails, or when the
            // signature key cannot be decoded. An HMAC failure alone still returns an envelope,
            // with an empty "sg".
            val aesKey = decodeKey(encryptionKey)
            if (aesKey != null) {
                val encrypted: String
                try {
                    val charset = Charsets.UTF_8
                    // The decoded key is 32 one-byte characters, so the key is 32 bytes and the
                    // cipher runs as AES-256 in ECB mode with PKCS5 padding.
                    val keyBytes = aesKey.toByteArray(charset)
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
                    val cipherBytes = cipher.doFinal(parameters.toByteArray(charset))
                    // Base64.DEFAULT inserts line breaks into long output and ends with a newline,
                    // and the HMAC below is computed over that exact text.
                    encrypted = Base64.encodeToString(cipherBytes, Base64.DEFAULT)
                } catch (e: Exception) {
                    return null
                }
                val json = JSONObject()
                val hmacKey = decodeKey(signatureKey)
                val result: JSONObject? = if (hmacKey == null) {
                    null
                } else {
                    var signature = ""
                    try {
                        val charset = Charset.forName("utf-8")
                        val mac = Mac.getInstance("HmacSHA256")
                        mac.init(SecretKeySpec(hmacKey.toByteArray(charset), "HmacSHA256"))
                        // The signature is the lowercase hex of HMAC-SHA256 over the Base64 text,
                        // keyed with the decoded signature key.
                        signature = toHex(mac.doFinal(encrypted.toByteArray(charset)))
                    } catch (e: Exception) {
                    }
                    json.put("sg", signature)
                    json.put("st", encrypted)
                    json.put("sgka", signatureVersion)
                    json
                }
                if (result != null) {
                    // The scheme marker "v2" and the key version are added after signing, so they
                    // are not covered by the signature.
                    result.put("stc", "v2")
                    result.put("stcka", encryptionKeyVersion)
                    return result
                }
            }
            return null
        }

        /**
         * The encrypted form of a push-server request (H4): "st" is the payload encrypted like
         * decryptResponse decrypts it (AES/ECB with decodeKey(encryptionKey), Base64), "stc" the
         * scheme "v2", "stcka" the app key, "sg" an HMAC-SHA256 (key: salt) over app key, device
         * id and st, "sgka" the device id. Null when the key cannot be decoded or encryption fails.
         */
        @JvmStatic
        fun buildEncryptedPayload(payload: String, appKey: String, deviceId: String, encryptionKey: String, salt: String): JSONObject? {
            val aesKey = decodeKey(encryptionKey) ?: return null
            val st = try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES"))
                // NO_WRAP keeps st on a single line, unlike encryptParameters, so the same payload
                // yields different st text from the two helpers.
                Base64.encodeToString(cipher.doFinal(payload.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            } catch (e: Exception) {
                return null
            }
            // An empty salt cannot key the HMAC; the request then goes out unsigned.
            val sg = try {
                crypto.CryptoHelper.encryptHmacSHA256ToString(
                    (appKey + deviceId + st).toByteArray(Charsets.UTF_8), salt.toByteArray(Charsets.UTF_8)
                )
            } catch (e: IllegalArgumentException) {
                ""
            }
            // JSONObject.put returns the same object, so the chain fills one envelope with all
            // five fields.
            return JSONObject().put("st", st).put("stc", "v2").put("stcka", appKey).put("sg", sg).put("sgka", deviceId)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun decryptResponse(encryptionKey: String, jsonResponse: JSONObject): JSONObject? {
            // A deep copy through toString is edited, leaving the caller's object untouched. The
            // envelope fields are removed while "sg" and "sgka" stay.
            val result = JSONObject(jsonResponse.toString())
            result.remove("stc")
            result.remove("st")
            result.remove("stcka")
            // getString throws JSONException when "stc" is absent. Any scheme other than "v2"
            // returns the copy with the envelope fields removed and no "data".
            if (jsonResponse.getString("stc") == "v2") {
                val payload = jsonResponse.getString("st")
                var decoded: JSONObject? = null
                val cipherBytes: ByteArray = try {
                    // Invalid Base64 in "st" gives null rather than a partial result.
                    Base64.decode(payload, Base64.DEFAULT)
                } catch (e: Exception) {
                    return null
                }
                // Decoding the key happens after Base64 decoding, so a bad key and a bad payload
                // both end in null, just at different steps.
                val aesKey = decodeKey(encryptionKey)
                if (aesKey != null) {
                    val charset: Charset
                    val plainBytes: ByteArray
                    try {
                        charset = Charsets.UTF_8
                        val keyBytes = aesKey.toByteArray(charset)
                        val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
                        plainBytes = cipher.doFinal(cipherBytes)
                    } catch (e: Exception) {
                        return null
                    }
                    // The plaintext is tried as a JSON object first. For example, {"a":1} becomes
                    // a nested "data" object, while plain text such as ok is stored as the string
                    // "data".
                    val text = String(plainBytes, charset)
                    try {
                        decoded = JSONObject(text)
                    } catch (e: Exception) {
                    }
                    if (decoded == null) {
                        result.put("data", String(plainBytes, Charsets.UTF_8))
                        return result
                    }
                    result.put("data", decoded)
                    return result
                }
                return null
            }
            // Reached only when "stc" is not "v2".
            return result
        }

    }

}
