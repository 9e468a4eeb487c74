package app.util2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.KeyEvent
import android.widget.RemoteViews
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.glance.GlanceModifier
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import attribution.AppsFlyerFeature
import attribution.AppsFlyerManager
import app.attribution.AttributionInfo
import attribution.AttributionStatus
import attribution.ConversionListener
import attribution.DeepLinkListener
import attribution.Gender
import attribution.StartListener
import analytics.Sampling
import billing.PaywallType
import guide.subscribe.SkusInfo
import com.appsflyer.AppsFlyerLib
import compat.BundleCompatApi34
import config.RemoteConfig
import consent.ConsentManager
import consent.ConsentState
import dates.CalendarDates
import dates.DayKeys
import kotlin.collections.l_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import launcher.ActivityRequest
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.schedule.widget.WeeklyWidgetProvider
import modifiers.noRippleClickable
import mood.Mood
import mood.MoodRepository
import org.json.JSONException
import org.json.JSONObject
import paywall.PlanCardDimens
import results.ResultData
import schedule.WeeklyTask
import settings.AppSettings
import app.util.Helpers
import tasks.TaskRunner
import theme.TextStyles
import windowsize.WindowSizes
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

abstract class AppUtils {

    companion object {

        // Image view id of the weekly widget cell for the given row and weekday.
        @JvmStatic
        fun dayCellId(row: Int, day: Int, shiftDay: Boolean): Int {
            var dayIndex = day
            if (shiftDay) {
                dayIndex++
                dayIndex %= 7
            }
            when (row) {
                0 -> return when (dayIndex) {
                    1 -> 2131362910
                    2 -> 2131362914
                    3 -> 2131362915
                    4 -> 2131362913
                    5 -> 2131362909
                    6 -> 2131362911
                    else -> 2131362912
                }
                1 -> return when (dayIndex) {
                    1 -> 2131362917
                    2 -> 2131362921
                    3 -> 2131362922
                    4 -> 2131362920
                    5 -> 2131362916
                    6 -> 2131362918
                    else -> 2131362919
                }
                2 -> return when (dayIndex) {
                    1 -> 2131362924
                    2 -> 2131362928
                    3 -> 2131362929
                    4 -> 2131362927
                    5 -> 2131362923
                    6 -> 2131362925
                    else -> 2131362926
                }
                3 -> return when (dayIndex) {
                    1 -> 2131362931
                    2 -> 2131362935
                    3 -> 2131362936
                    4 -> 2131362934
                    5 -> 2131362930
                    6 -> 2131362932
                    else -> 2131362933
                }
                4 -> return when (dayIndex) {
                    1 -> 2131362938
                    2 -> 2131362942
                    3 -> 2131362943
                    4 -> 2131362941
                    5 -> 2131362937
                    6 -> 2131362939
                    else -> 2131362940
                }
                5 -> return when (dayIndex) {
                    1 -> 2131362945
                    2 -> 2131362949
                    3 -> 2131362950
                    4 -> 2131362948
                    5 -> 2131362944
                    6 -> 2131362946
                    else -> 2131362947
                }
                6 -> return when (dayIndex) {
                    1 -> 2131362952
                    2 -> 2131362956
                    3 -> 2131362957
                    4 -> 2131362955
                    5 -> 2131362951
                    6 -> 2131362953
                    else -> 2131362954
                }
                7 -> return when (dayIndex) {
                    1 -> 2131362959
                    2 -> 2131362963
                    3 -> 2131362964
                    4 -> 2131362962
                    5 -> 2131362958
                    6 -> 2131362960
                    else -> 2131362961
                }
                8 -> return when (dayIndex) {
                    1 -> 2131362966
                    2 -> 2131362970
                    3 -> 2131362971
                    4 -> 2131362969
                    5 -> 2131362965
                    6 -> 2131362967
                    else -> 2131362968
                }
                9 -> return when (dayIndex) {
                    1 -> 2131362896
                    2 -> 2131362900
                    3 -> 2131362901
                    4 -> 2131362899
                    5 -> 2131362895
                    6 -> 2131362897
                    else -> 2131362898
                }
                10 -> return when (dayIndex) {
                    1 -> 2131362903
                    2 -> 2131362907
                    3 -> 2131362908
                    4 -> 2131362906
                    5 -> 2131362902
                    6 -> 2131362904
                    else -> 2131362905
                }
                else -> {
                }
            }
            return 2131362912
        }

        // Image view id of the icon of the given widget row.
        @JvmStatic
        fun rowIconId(row: Int): Int {
            return when (row) {
                1 -> 2131362975
                2 -> 2131362976
                3 -> 2131362977
                4 -> 2131362978
                5 -> 2131362979
                6 -> 2131362980
                7 -> 2131362981
                8 -> 2131362982
                9 -> 2131362973
                10 -> 2131362974
                else -> 2131362972
            }
        }

        @JvmStatic
        fun key(event: KeyEvent): Key {
            return Key(event.keyCode)
        }

        // Text view id of the title of the given widget row.
        @JvmStatic
        fun rowTitleId(row: Int): Int {
            return when (row) {
                1 -> 2131363336
                2 -> 2131363337
                3 -> 2131363338
                4 -> 2131363339
                5 -> 2131363340
                6 -> 2131363341
                7 -> 2131363342
                8 -> 2131363343
                9 -> 2131363334
                10 -> 2131363335
                else -> 2131363333
            }
        }

        @JvmStatic
        fun getResultData(bundle: Bundle, key: String): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleCompatApi34.getParcelable(bundle, key)
            }
            val type = ResultData::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (type.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun loadAttribution(): AttributionInfo {
            if (!isAppsFlyerEnabled()) {
                return AttributionInfo()
            }
            if (!AlarmApplication.instance.isMainProcess()) {
                AlarmApplication.instance.reportWrongProcess()
                return AttributionInfo()
            }
            val info = AttributionInfo()
            val data = AppsFlyerManager.prefs.getString("KEY_AF_DATA", null)
            if (data != null) {
                val json = JSONObject(data)
                val status = json.optString("af_status").uppercase(Locale.getDefault())
                info.status = when (status) {
                    "non-organic".uppercase(Locale.getDefault()) -> AttributionStatus.NON_ORGANIC
                    "organic".uppercase(Locale.getDefault()) -> AttributionStatus.ORGANIC
                    else -> AttributionStatus.UNKNOWN
                }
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
                info.isReattributed = false
            }
            return info
        }

        // Maps the platform key action to the Compose key event type (2 = down, 1 = up, 0 = unknown).
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun activityRequest(activity: x2.w_2): ActivityRequest {
            val request = ActivityRequest(21)
            request.activity = activity
            return request
        }

        @JvmStatic
        fun initAppsFlyer() {
            if (isAppsFlyerEnabled()) {
                if (!AlarmApplication.instance.isMainProcess()) {
                    AlarmApplication.instance.reportWrongProcess()
                    return
                }
                if (!AppsFlyerManager.initialized && ConsentManager.state == ConsentState.ACCEPTED) {
                    val key = RemoteConfig.getString("Framework", "AppsFlyer", "Key")
                    if (key.length != 0) {
                        AppsFlyerManager.initialized = true
                        AppsFlyerLib.getInstance().init(key, null, AlarmApplication.instance)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == 0
        }

        @JvmStatic
        fun isAppsFlyerEnabled(): Boolean {
            return AppsFlyerFeature.enabled
        }

        @JvmStatic
        fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            return navOptions(optionsBuilder)
        }

        @JvmStatic
        @Composable
        fun <R, T : R> LiveData<T>.observeState(initial: R): MutableState<R> {
            val lifecycleOwner = LocalLifecycleOwner.current
            val state = remember {
                @Suppress("UNCHECKED_CAST")
                mutableStateOf(if (isInitialized) value as R else initial)
            }
            DisposableEffect(this, lifecycleOwner) {
                val observer = Observer<T> { state.value = it }
                observe(lifecycleOwner, observer)
                onDispose { removeObserver(observer) }
            }
            return state
        }

        @JvmStatic
        @Composable
        fun <T> LiveData<T>.observeState(): MutableState<T?> {
            return observeState<T?, T>(value)
        }

        @JvmStatic
        @Composable
        fun PaywallType.trialBadge(trialDays: Int): String {
            if (trialDays > 0) {
                return stringResource(2131951994, trialDays)
            }
            return stringResource(2131951644)
        }

        @JvmStatic
        fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                this[index] = null
            }
        }

        @JvmStatic
        fun multiplySaturated(a: Long, b: Long): Long {
            val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZerosA
            val leadingZerosAB = java.lang.Long.numberOfLeadingZeros(b) + leadingZeros
            val totalLeadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + leadingZerosAB
            if (totalLeadingZeros > 65) {
                return a * b
            }
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            if (!((totalLeadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val result = a * b
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        fun startAppsFlyer() {
            if (isAppsFlyerEnabled()) {
                if (!AlarmApplication.instance.isMainProcess()) {
                    AlarmApplication.instance.reportWrongProcess()
                    return
                }
                if (ConsentManager.state == ConsentState.ACCEPTED) {
                    val probability = RemoteConfig.getInt(100, "Framework", "AppsFlyer", "FlyerSendProbability")
                    if (Sampling.bucket < probability * 10) {
                        val key = RemoteConfig.getString("Framework", "AppsFlyer", "Key")
                        if (key.length != 0) {
                            AppsFlyerLib.getInstance().waitForCustomerUserId(true)
                            AppsFlyerLib.getInstance().registerConversionListener(AlarmApplication.instance, ConversionListener())
                            if (!AppsFlyerManager.deepLinkSubscribed) {
                                AppsFlyerManager.deepLinkSubscribed = true
                                AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkListener(), 6000L)
                            }
                            AppsFlyerLib.getInstance().start(AlarmApplication.instance, key, StartListener())
                            TaskRunner.post(c4.v_2(16))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun <T> readOnlyCopy(list: List<T>): List<T> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return Collections.unmodifiableList(ArrayList(list))
                }
                return Collections.singletonList(list.first())
            }
            return emptyList()
        }

        @JvmStatic
        fun <K, V> readOnlyCopy(map: Map<K, V>): Map<K, V> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    return Collections.unmodifiableMap(LinkedHashMap(map))
                }
                val entry = map.entries.first()
                return Collections.singletonMap(entry.key, entry.value)
            }
            return emptyMap()
        }

        // Attaches the Compose stack trace once; returns whether a non-empty trace was attached.
        @JvmStatic
        fun Throwable.attachComposeDiagnostics(trace: () -> List<ComposeStackTraceFrame>): Boolean {
            if (suppressedExceptions.any { it is DiagnosticComposeException }) {
                return false
            }
            var attached = false
            val diagnostic: Throwable? = try {
                val frames = trace()
                val empty = frames.isEmpty()
                attached = !empty
                if (!empty) DiagnosticComposeException(frames) else null
            } catch (e: Throwable) {
                e
            }
            if (diagnostic != null) {
                addSuppressed(diagnostic)
            }
            return attached
        }

        // Turns an obfuscated 32 character key into the real key.
        @JvmStatic
        fun decodeKey(string: String): String? {
            if (string.length != 32) {
                return null
            }
            val codes = IntArray(32)
            var charIndex = 0
            var codeIndex = 0
            while (charIndex < string.length) {
                val ch = string[charIndex]
                val nextCodeIndex = codeIndex + 1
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
                chars[charPosition] = (159 - reordered[source]).toChar()
                source++
                charPosition++
            }
            return String(chars)
        }

        @JvmStatic
        fun rangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            var targetMin = target.min
            var targetMax = target.max
            if ((deleted.min < target.max) and (target.min < deleted.max)) {
                if ((deleted.min <= target.min) and (target.max <= deleted.max)) {
                    targetMin = deleted.min
                    targetMax = targetMin
                } else if ((target.min <= deleted.min) and (deleted.max <= target.max)) {
                    targetMax -= deleted.length
                } else {
                    val deletedMin = deleted.min
                    if (targetMin >= deleted.max || deletedMin > targetMin) {
                        targetMax = deleted.min
                    } else {
                        targetMin = deleted.min
                        targetMax -= deleted.length
                    }
                }
            } else if (targetMax > deleted.min) {
                targetMin -= deleted.length
                targetMax -= deleted.length
            }
            return TextRange(targetMin, targetMax)
        }

        @JvmStatic
        @Composable
        fun WidgetBox(
            modifier: GlanceModifier,
            contentAlignment: GlanceAlignment = GlanceAlignment.TopStart,
            content: @Composable () -> Unit,
        ) {
            ComposeNode<EmittableBox, z2.b>(
                factory = ::EmittableBox,
                update = {
                    set(modifier) { this.modifier = it }
                    set(contentAlignment) { this.contentAlignment = it }
                },
                content = content,
            )
        }

        @JvmStatic
        fun updateWeeklyWidget(context: Context, appWidgetId: Int, manager: AppWidgetManager?, widgets: ArrayList<WeeklyTask>) {
            val views = RemoteViews(context.packageName, 2131559723)
            val mondayFirst = AppSettings.isMondayFirst()
            val labels = if (mondayFirst) WeeklyWidgetProvider.labelsMondayFirst else WeeklyWidgetProvider.labels
            val labelIds = WeeklyWidgetProvider.dayLabelIds
            var labelIndex = 0
            var textIndex = 0
            while (labelIndex < 7) {
                views.setTextViewText(labelIds[labelIndex], labels[textIndex])
                labelIndex++
                textIndex++
            }
            if (widgets.isEmpty()) {
                views.setTextViewText(2131363288, context.getString(2131953889))
            } else {
                views.setTextViewText(2131363288, "")
            }
            for (row in 0 until 11) {
                val task = widgets.getOrNull(row)
                if (task == null) {
                    views.setTextViewText(rowTitleId(row), "")
                    for (day in 0..6) {
                        views.setImageViewResource(dayCellId(row, day, mondayFirst), 2131231905)
                    }
                    views.setImageViewResource(rowIconId(row), 2131231913)
                } else {
                    views.setTextViewText(rowTitleId(row), task.name)
                    for (day in 0..6) {
                        views.setImageViewResource(
                            dayCellId(row, day, mondayFirst),
                            if (task.days.contains(day)) Helpers.weekdayIconRes(task.colorIndex) else 2131231905,
                        )
                    }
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
            views.setOnClickPendingIntent(2131363377, PendingIntent.getActivity(context, 1, intent, 201326592))
            manager?.updateAppWidget(appWidgetId, views)
        }

        @JvmStatic
        @Composable
        fun PlanOptions(modifier: Modifier, paywallType: PaywallType, onSelect: (Int) -> Unit, skusInfo: SkusInfo) {
            val windowUiSize = WindowSizes.current
            val dimens = if (windowUiSize.isCompact()) {
                PlanCardDimens(137.dp, 22.dp, 36.dp, 3.dp, 6.dp)
            } else {
                PlanCardDimens(154.dp, 22.dp, 38.dp, 6.dp, 12.dp)
            }
            Row(
                modifier = Modifier.fillMaxWidth().height(dimens.height).padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val selected = skusInfo.selected
                val monthly = skusInfo.monthly
                val yearly = skusInfo.yearly
                val quarterly = skusInfo.quarterly
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimens,
                    "",
                    1,
                    stringResource(2131953681),
                    "",
                    stringResource(2131951862, monthly.price),
                    selected == monthly,
                    { onSelect(0) },
                )
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimens,
                    paywallType.trialBadge(yearly.trialDays),
                    12,
                    stringResource(2131953684),
                    Helpers.monthlyPriceLabel(yearly),
                    stringResource(2131951863, yearly.price),
                    selected == yearly,
                    { onSelect(1) },
                )
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimens,
                    stringResource(2131951850),
                    3,
                    stringResource(2131953684),
                    Helpers.monthlyPriceLabel(quarterly),
                    stringResource(2131951864, quarterly.price),
                    selected == quarterly,
                    { onSelect(2) },
                )
            }
        }

        @JvmStatic
        @Composable
        fun LoadingProgress(modifier: Modifier, onEnd: () -> Unit) {
            Box(modifier) {
                val progress = remember { Animatable(0f) }
                val percent by remember { derivedStateOf { (progress.value * 100).toInt() } }
                CircularProgressIndicator(
                    progress = progress.value,
                    modifier = Modifier.size(100.dp).align(Alignment.Center),
                    color = Color(132, 108, 228, 255),
                    strokeWidth = 10.dp,
                    trackColor = Color(239, 236, 253, 255),
                    strokeCap = StrokeCap.Round,
                )
                Text(
                    "$percent%",
                    Modifier.align(Alignment.Center),
                    color = Color.Black,
                    style = TextStyles.bold.copy(fontSize = 24.sp),
                )
                LaunchedEffect(Unit) {
                    progress.animateTo(1f)
                    onEnd()
                }
            }
        }

        @JvmStatic
        @Composable
        fun PlanCard(
            modifier: Modifier,
            dimens: PlanCardDimens,
            badge: String,
            months: Int,
            unitLabel: String,
            subtitle: String,
            footer: String,
            selected: Boolean,
            onClick: () -> Unit,
        ) {
            val badgeColor = if (badge.length == 0) {
                Color.Transparent
            } else if (selected) {
                Color(0xFF7D45F8)
            } else {
                Color(0xFFD2C1FD)
            }
            val cornerRadius = 10.dp
            Box(modifier.background(badgeColor, RoundedCornerShape(cornerRadius))) {
                Box(
                    Modifier.fillMaxWidth().height(dimens.badgeHeight).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { if (badge.isNotEmpty()) onClick() },
                    ),
                ) {
                    Text(
                        badge,
                        Modifier.align(Alignment.Center).padding(top = 2.dp),
                        color = Color.White,
                        style = TextStyles.bold.copy(fontSize = 12.sp),
                    )
                }
                Column(
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        )
                        .fillMaxSize()
                        .padding(top = 22.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .border(3.dp, if (selected) Color(0xFF7D45F8) else Color(0xFFD2C1FD), RoundedCornerShape(cornerRadius)),
                ) {
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        Column(
                            Modifier.align(Alignment.Center).padding(top = dimens.numberTopPadding),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                months.toString(),
                                Modifier,
                                color = Color.Black,
                                style = TextStyles.bold.copy(fontSize = 26.sp),
                            )
                            Text(
                                unitLabel,
                                Modifier,
                                color = Color.Black,
                                style = TextStyles.medium.copy(fontSize = 11.sp),
                            )
                            if (subtitle.length > 0) {
                                Text(
                                    subtitle,
                                    Modifier.padding(top = dimens.subtitleTopPadding),
                                    color = Color.Black,
                                    style = TextStyles.regular.copy(fontSize = 11.sp),
                                )
                            }
                        }
                    }
                    Box(Modifier.height(dimens.footerHeight).fillMaxWidth()) {
                        Box(
                            Modifier.height(0.5.dp).fillMaxWidth().padding(start = 8.dp, end = 8.dp)
                                .background(Color(0xFF7D45F8).copy(alpha = 0.3f)),
                        )
                        Text(
                            footer,
                            Modifier.padding(bottom = 1.dp).align(Alignment.Center),
                            color = Color.Black,
                            style = TextStyles.medium.copy(fontSize = 11.sp),
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun MoodCalendarSection(modifier: Modifier) {
            Column(Modifier.fillMaxWidth().background(Color(247, 247, 255, 255))) {
                val monthOffset = remember { mutableStateOf(0) }
                val monthRange = remember { derivedStateOf { CalendarDates.monthRange(monthOffset.value) } }
                val markedDates = remember { emptyList<Date>() }
                val records = MoodRepository.records.observeState()
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(2131953084),
                        Modifier.padding(start = 20.dp),
                        style = TextStyles.bold.copy(color = Color.Black, fontSize = 15.sp),
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        stringResource(2131953512),
                        Modifier.noRippleClickable(onClick = {}),
                        color = Color(0xFF16161A).copy(alpha = 0.7f),
                        style = TextStyles.regular.copy(fontSize = 14.sp),
                    )
                    Image(painterResource(2131230880), null, Modifier.padding(start = 6.dp, end = 20.dp))
                }
                val visibleRange = Pair(monthRange.value[0], monthRange.value[1])
                val selectableRange = Pair(monthRange.value[0], monthRange.value[1])
                val onMonthChanged = remember { { offset: Int -> monthOffset.value = offset } }
                val recordMap = records.value
                val moodMarks = (recordMap ?: emptyMap()).entries.map { entry ->
                    val date = DayKeys.toDate(entry.key)
                    val moodName = entry.value.latest().mood.name
                    var mood = Mood.Great
                    try {
                        mood = if (moodName != null) Mood.valueOf(moodName) else Mood.Great
                    } catch (e: Exception) {
                    }
                    android.util.Pair(date, com.bumptech.glide.c_2.A(mood))
                }
                android.support.v4.media.session.a_2.c(
                    Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                    visibleRange,
                    selectableRange,
                    false,
                    false,
                    markedDates,
                    Color.Transparent,
                    onMonthChanged,
                    null,
                    moodMarks,
                )
            }
        }

        @JvmStatic
        @Composable
        fun StreakFireIndicator(trackWidth: Float, current: Int, total: Int, fireIndex: Int) {
            val controller = com.bumptech.glide.e_2.Y()
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val offset = maxOf((-10).dp, (Math.min(1.0f, current.toFloat() / total) * trackWidth - 24.5f).dp)
            com.bumptech.glide.d_2.n(
                Modifier.width(35.dp).aspectRatio(0.94871795f).offset(x = offset),
                controller,
                "Lotties/Streak/FireIndex/data.json",
                "Lotties/Streak/FireIndex/images",
                Int.MAX_VALUE,
                false,
                null,
                null,
                null,
                null,
                { scope.launch { controller.play(context) } },
                null,
                null,
            )
        }

        @JvmStatic
        fun selectionAtBoundaries(layout: c6.o_2, boundary: i0.h_2): i0.t {
            val info = layout.d as D.h_2
            val crossed = layout.g() == i0.i_2.CROSSED
            return i0.t(
                anchorAtBoundary(info, crossed, true, boundary),
                anchorAtBoundary(info, crossed, false, boundary),
                crossed,
            )
        }

        // Waits until every pointer of an event is newly pressed and returns the first change.
        @JvmStatic
        suspend fun awaitPressedEvent(scope: T0.E_2): Any? {
            var event = scope.b(T0.k_2.Main)
            while (true) {
                val pointerEvent = event as T0.j_2
                val type = pointerEvent.d
                val changes = pointerEvent.a
                if ((type and 0x42) != 0) {
                    var allPressed = true
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index] as T0.q_2
                        if (change.b() || change.h || !change.d) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
                event = scope.b(T0.k_2.Main)
            }
        }

        @JvmStatic
        fun insertEntryAt(keys: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newKeys = arrayOfNulls<Any?>(keys.size + 2)
            keys.copyInto(newKeys, 0, 0, index)
            keys.copyInto(newKeys, index + 2, index, keys.size)
            newKeys[index] = key
            newKeys[index + 1] = value
            return newKeys
        }

        @JvmStatic
        fun removeEntryAt(index: Int, keys: Array<Any?>): Array<Any?> {
            val newKeys = arrayOfNulls<Any?>(keys.size - 2)
            keys.copyInto(newKeys, 0, 0, index)
            keys.copyInto(newKeys, index, index + 2, keys.size)
            return newKeys
        }

        @JvmStatic
        fun removeNodeAt(index: Int, nodes: Array<Any?>): Array<Any?> {
            val newNodes = arrayOfNulls<Any?>(nodes.size - 1)
            nodes.copyInto(newNodes, 0, 0, index)
            nodes.copyInto(newNodes, index, index + 1, nodes.size)
            return newNodes
        }

        @JvmStatic
        fun subarrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: l_2): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun updateAnchor(layout: c6.o_2, info: D.h_2, previous: i0.s_2): i0.s_2 {
            val endOffset = info.c
            val startOffset = info.b_3
            val isStartHandle = layout.b
            val currentOffset = if (isStartHandle) startOffset else endOffset
            val textLayout = info.e as app.codec.K_2
            val previousOffset = info.d
            val currentLine = lazy(LazyThreadSafetyMode.NONE, i0.v_2(info, currentOffset))
            val otherOffset = if (isStartHandle) endOffset else startOffset
            val anchor = lazy(LazyThreadSafetyMode.NONE, i0.w_2(info, currentOffset, otherOffset, layout, currentLine))
            if (1L != previous.c) {
                return anchor.value as i0.s_2
            }
            if (currentOffset == previousOffset) {
                return previous
            }
            val previousLine = textLayout.b.d(previousOffset)
            if ((currentLine.value as Number).toInt() != previousLine) {
                return anchor.value as i0.s_2
            }
            val anchorOffset = previous.b
            val wordBoundary = textLayout.j(anchorOffset)
            val crossStatus = if (startOffset < endOffset) {
                i0.i_2.NOT_CROSSED
            } else if (startOffset > endOffset) {
                i0.i_2.CROSSED
            } else {
                i0.i_2.COLLAPSED
            }
            val movedOutward = if ((crossStatus == i0.i_2.CROSSED) xor isStartHandle) {
                currentOffset < previousOffset
            } else {
                currentOffset > previousOffset
            }
            if (previousOffset == -1 || currentOffset != previousOffset && movedOutward) {
                if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                    return info.b(currentOffset)
                }
                return anchor.value as i0.s_2
            }
            return info.b(currentOffset)
        }

        @JvmStatic
        fun Modifier.withAlpha(alpha: Float): Modifier {
            if (alpha == 1.0f) {
                return this
            }
            return graphicsLayer(alpha = alpha, clip = true)
        }

        @JvmStatic
        fun anchorAtBoundary(info: D.h_2, crossed: Boolean, isStart: Boolean, boundary: i0.h_2): i0.s_2 {
            val range = boundary.a(info, if (isStart) info.b_3 else info.c)
            val offset = if (crossed xor isStart) {
                range shr 32
            } else {
                0xffffffffL and range
            }
            return info.b(offset.toInt())
        }

        @JvmStatic
        fun File.moveFileTo(toFile: File): Boolean {
            return try {
                Files.move(toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                true
            } catch (e: IOException) {
                false
            }
        }

        @JvmStatic
        suspend fun awaitProducerClose(scope: ProducerScope<*>, block: () -> Unit) {
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun toHex(bytes: ByteArray?): String {
            val builder = StringBuilder()
            var index = 0
            while (bytes != null && index < bytes.size) {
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
        fun anchorWithOffset(anchor: i0.s_2, info: D.h_2, offset: Int): i0.s_2 {
            val direction = (info.e as app.codec.K_2).a(offset)
            val selectableId = anchor.c
            return i0.s_2(direction, offset, selectableId)
        }

        @JvmStatic
        fun addChecked(a: Long, b: Long): Long {
            val result = a + b
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        @JvmStatic
        fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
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
            val aesKey = decodeKey(encryptionKey)
            if (aesKey != null) {
                val encrypted: String
                try {
                    val charset = Charsets.UTF_8
                    val keyBytes = aesKey.toByteArray(charset)
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
                    val cipherBytes = cipher.doFinal(parameters.toByteArray(charset))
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
                        signature = toHex(mac.doFinal(encrypted.toByteArray(charset)))
                    } catch (e: Exception) {
                    }
                    json.put("sg", signature)
                    json.put("st", encrypted)
                    json.put("sgka", signatureVersion)
                    json
                }
                if (result != null) {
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
            return JSONObject().put("st", st).put("stc", "v2").put("stcka", appKey).put("sg", sg).put("sgka", deviceId)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun decryptResponse(encryptionKey: String, jsonResponse: JSONObject): JSONObject? {
            val result = JSONObject(jsonResponse.toString())
            result.remove("stc")
            result.remove("st")
            result.remove("stcka")
            if (jsonResponse.getString("stc") == "v2") {
                val payload = jsonResponse.getString("st")
                var decoded: JSONObject? = null
                val cipherBytes: ByteArray = try {
                    Base64.decode(payload, Base64.DEFAULT)
                } catch (e: Exception) {
                    return null
                }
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
            return result
        }

        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            var quotient = p / q
            val remainder = p - q * quotient
            if (remainder == 0L) {
                return quotient
            }
            val signum = ((p xor q) shr 63).toInt() or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    Helpers.checkRoundingUnnecessary(remainder == 0L)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    val comparison = absRemainder - (Math.abs(q) - absRemainder)
                    if (comparison == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                    } else {
                        comparison > 0L
                    }
                }
                else -> throw AssertionError()
            }
            if (increment) {
                quotient += signum.toLong()
            }
            return quotient
        }

        // Binary GCD.
        @JvmStatic
        fun gcdOf(a: Long, b: Long): Long {
            Helpers.checkNonNegative("a", a)
            Helpers.checkNonNegative("b", b)
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            val trailingZerosA = java.lang.Long.numberOfTrailingZeros(a)
            var reducedA = a shr trailingZerosA
            val trailingZerosB = java.lang.Long.numberOfTrailingZeros(b)
            var reducedB = b shr trailingZerosB
            while (reducedA != reducedB) {
                val delta = reducedA - reducedB
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                reducedB += minDeltaOrZero
                reducedA = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return reducedA shl Math.min(trailingZerosA, trailingZerosB)
        }

        @JvmStatic
        fun measureItem(
            scope: S.G_2,
            index: Int,
            constraints: Long,
            keys: T.p_2,
            offset: Long,
            alignment: Alignment.Vertical,
            layoutDirection: LayoutDirection,
            span: Int,
            cache: D.A_2,
        ): T.g_2 {
            val orientation = Orientation.Vertical
            val key = keys.b(index)
            var placeables = cache.b(index) as List<*>?
            if (placeables == null) {
                val measurables = scope.b(index)
                val size = measurables.size
                val measured = ArrayList<Any?>(size)
                for (position in 0 until size) {
                    measured.add((measurables[position] as X0.N_2).y(constraints))
                }
                cache.h(index, measured)
                placeables = measured
            }
            return T.g_2(index, span, placeables, offset, key, alignment, layoutDirection)
        }
    }

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)
}
