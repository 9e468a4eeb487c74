package android.support.v4.media.session

import analytics.AnalyticsHelper
import analytics.EventLogger
import androidx.compose.ui.res.stringResource
import app.util.concatChecked
import com.google.firebase.crashlytics.FirebaseCrashlytics
import life.enerjoy.alarm.R
import androidx.compose.runtime.Composable
import app.common.AppResources
import app.subscription.DisplayTiming
import java.util.Locale


/*
 * Static helpers for database transactions, cursors, emoji font metadata parsing,
 * Compose modifiers and analytics events.
 */
object AppUtils {

    fun logIapButtonClicked(productId: String, timing: DisplayTiming) {
        AnalyticsHelper.logEvent("iap_inapp_button_clicked")
        val mParamsMap = mapOf(
            Pair("ProductID", productId),
            Pair("Plans", "InApp"),
            Pair("Timing", timing.label)
        )
        FirebaseCrashlytics.getInstance().log(
            concatChecked(
                "IAP_Inapp_Button_Clicked",
                "event: ",
                "IAP_Inapp_Button_Clicked",
                "message",
                mParamsMap
            )
        )
    }

    fun logIapPageLength(length: Int, timing: DisplayTiming) {
        var str = "over60"
        // Buckets into 5-wide ranges: 37 gives "35-40", and 60 or more gives "over60".
        if (length < 60) {
            val mod = length % 5
            val sb = StringBuilder()
            sb.append(length - mod)
            sb.append('-')
            sb.append((length + 5) - mod)
            str = sb.toString()
        }
        val mParamsMap = mapOf(
            Pair("Length", str),
            Pair("Plans", "InApp"),
            Pair("Timing", timing.label)
        )
        FirebaseCrashlytics.getInstance().log(
            concatChecked(
                "IAP_Inapp_Page_Length",
                "event: ",
                "IAP_Inapp_Page_Length",
                "message",
                mParamsMap
            )
        )
    }

    fun logIapSubscribeFailed(timing: DisplayTiming, productId: String, error: String?) {
        // A null error is logged as "unknown".
        val mParamsMap = mapOf(
            Pair("ProductID", productId),
            Pair("Plans", "InApp"),
            Pair("Timing", timing.label),
            Pair("Error", error ?: "unknown")
        )
        FirebaseCrashlytics.getInstance().log(
            concatChecked(
                "IAP_Subscribe_Failed",
                "event: ",
                "IAP_Subscribe_Failed",
                "message",
                mParamsMap
            )
        )
    }

    /**
     * Only n == 1 takes the singular resource, so 0 uses the plural. When s is given, it replaces
     * the number as the argument.
     */
    @Composable fun getPluralString(n: Int, resId: Int, resPluralId: Int, s: String? = null): String = if (n == 1) stringResource(resId, *arrayOf(s ?: n.toString())) else stringResource(resPluralId, *arrayOf(s ?: n.toString()))

    fun colorToRgbaString(colorHex: Int): String {
        // Locale.US keeps the decimal point a dot. 0x80FF0000 gives "rgba(255,0,0,0.502)" because
        // alpha is 128/255.
        return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            *arrayOf(
                android.graphics.Color.red(colorHex),
                android.graphics.Color.green(colorHex),
                android.graphics.Color.blue(colorHex),
                android.graphics.Color.alpha(colorHex) / 255.0
            )
        )
    }

    @JvmStatic
    fun logInAppPageViewed(timing: DisplayTiming) {
        AnalyticsHelper.logEvent("iap_inapp_page_viewed")
        val params = mapOf(
            "Plans" to "InApp",
            "Timing" to timing.label
        )
        val logger = EventLogger
        val message = concatChecked(
            "IAP_Inapp_Page_Viewed",
            "event: ",
            "IAP_Inapp_Page_Viewed",
            "message",
            params
        )
        FirebaseCrashlytics.getInstance().log(message)
    }

    @JvmStatic
    fun logInAppSubscribeSuccess(
        timing: DisplayTiming,
        productId: String,
        aliasKey: String
    ) {
        AnalyticsHelper.logEvent("iap_inapp_subscribe_success")
        // Case-insensitive, so any alias containing "Year" or "YEAR" also fires the yearly event.
        if (aliasKey.contains("year", ignoreCase = true)) {
            AnalyticsHelper.logEvent("iap_inapp_year_success")
        }
        // Two events with the same parameters are sent, a general success event and an in-app one.
        EventLogger.logEvent(
            "IAP_Subscribe_Success",
            mapOf(
                "ProductID" to productId,
                "Plans" to "InApp",
                "Timing" to timing.label
            )
        )
        EventLogger.logEvent(
            "IAP_Inapp_Subscribe_Success",
            mapOf(
                "ProductID" to productId,
                "Plans" to "InApp",
                "Timing" to timing.label
            )
        )
        if (timing == DisplayTiming.AIChat) {
            AnalyticsHelper.logEvent("ai_subscribe_success")
        }
    }

    @JvmStatic
    fun formatCompactCount(count: Int): String {
        // Whole values print without decimals, others with one decimal and no trailing ".0"
        fun trimZero(value: Double): String =
            if (value % 1.0 == 0.0) value.toInt().toString()
            else String.format("%.1f", value).removeSuffix(".0")

        // Thresholds are inclusive: 1_000 prints "1" with the thousand suffix, 1_500 prints "1.5"
        // with it, 1_999 rounds to "2.0" and prints "2". Negative counts fall to the plain branch.
        // Since Int stops near 2.1 billion, the billion branch never goes past about "2.1". The
        // dot replacement runs over the whole string, suffix included.
        return when {
            count >= 1_000_000_000 -> {
                val billions = count / 1_000_000_000.0
                (trimZero(billions) + AppResources.getStringRes(R.string.billionSuffix))
                    .replace(".", AppResources.getStringRes(R.string.dotPlaceholder))
            }

            count >= 1_000_000 -> {
                val millions = count / 1_000_000.0
                (trimZero(millions) + AppResources.getStringRes(R.string.millionSuffix))
                    .replace(".", AppResources.getStringRes(R.string.dotPlaceholder))
            }

            count >= 1_000 -> {
                val thousands = count / 1_000.0
                (trimZero(thousands) + AppResources.getStringRes(R.string.thousandSuffix))
                    .replace(".", AppResources.getStringRes(R.string.dotPlaceholder))
            }

            else -> count.toString()
        }
    }
}
