/*
 * Holds one object of helpers: in-app purchase analytics that send events to AnalyticsHelper or
 * EventLogger and write Crashlytics log lines built with concatChecked, string and number
 * formatting that reads string resources, an animated rating dialog, and a month calendar. The
 * calendar is built from MonthRangeCalendar, MonthDayGrid and DayLabel, which drive the Composer
 * by hand. They take changed and defaults bit masks directly, where parameters occupy three-bit
 * slots whose lower bit value means unchanged and higher bit value means changed, and a restart
 * scope calls the same function again with bit 0 set. The rating dialog keeps its step, star count
 * and animations in remembered state inside one Box and moves the step forward once after first
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media.session

import app.ui.lottie.LottieAsset
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.updateChangedFlags
import ad.compose.CallbackDispatcher
import app.core2.ComposerEmpty
import app.core2.Updater
import app.handlers.CalendarCallbackWrapper
import app.handlers.CalendarConfig
import app.handlers.CircleText
import app.handlers.DayClickHandler
import app.handlers.MonthConfig
import app.handlers.MonthGridBuilder
import app.ui.lambdas.TextComposable
import app.util3.DateUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.end
import runtime.shouldExecute
import uicore.ComposedModifiers
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rating.RatingStep
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ui.noRippleClickable
import curves.Curves
import ratewidgets.FeedbackInput
import ratewidgets.RateButton
import ratewidgets.RatingBar
import app.ui.theme.AppTextStyles


/*
 * Static helpers for database transactions, cursors, emoji font metadata parsing,
 * Compose modifiers and analytics events.
 */
object AppUtils {

    /**
     * Sends the iap_inapp_button_clicked event, then writes a Crashlytics log line built by
     * concatChecked from the event name, its labels and a map of product, plan and timing; the
     * plan is always InApp and Timing comes from timing.label.
     */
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

    /**
     * Buckets the page length into five-wide ranges so the log carries a range rather than an
     * exact value: 23 gives mod 3 and "20-25", 55 gives "55-60", and 60 or more gives "over60".
     * Only a Crashlytics log line is written here, no AnalyticsHelper event.
     */
    fun logIapPageLength(length: Int, timing: DisplayTiming) {
        var str = "over60"
        if (length < 60) {
            // Kotlin % keeps the sign of length, so a negative length such as -3 gives mod -3 and
            // the range "0-5".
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

    /**
     * Records the failure only as a Crashlytics line; a null error is written as "unknown", so the
     * Error key is present in every call.
     */
    fun logIapSubscribeFailed(timing: DisplayTiming, productId: String, error: String?) {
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
     * Picks between two plain string resources, not Android plural rules: only n == 1 takes resId,
     * so 0 and 2 both take resPluralId. The single format argument is s when given, otherwise n as
     * text, e.g. n = 3 with s null formats resPluralId with "3".
     */
    @Composable fun getPluralString(n: Int, resId: Int, resPluralId: Int, s: String? = null): String = if (n == 1) stringResource(resId, *arrayOf(s ?: n.toString())) else stringResource(resPluralId, *arrayOf(s ?: n.toString()))

    /**
     * Splits an ARGB int into its channels and prints alpha as a fraction of 255 with three
     * decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)". Locale.US keeps the decimal separator a
     * dot whatever the device locale.
     */
    fun colorToRgbaString(colorHex: Int): String {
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

    /**
     * Sends the generic subscribe-success event, adds a yearly event when aliasKey contains "year"
     * in any case ("Yearly_Plan" matches), then two EventLogger events carrying the same product,
     * plan and timing map under different names, and last an AI-chat event only when timing is
     * DisplayTiming.AIChat.
     */
    @JvmStatic
    fun logInAppSubscribeSuccess(
        timing: DisplayTiming,
        productId: String,
        aliasKey: String
    ) {
        AnalyticsHelper.logEvent("iap_inapp_subscribe_success")
        if (aliasKey.contains("year", ignoreCase = true)) {
            AnalyticsHelper.logEvent("iap_inapp_year_success")
        }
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

    /**
     * Shortens a count to at most one decimal plus a suffix resource. Thresholds are checked from
     * the largest down, so 1_500 gives "1.5" plus thousandSuffix, 2_000_000 gives "2" plus
     * millionSuffix, and anything under 1_000, negatives included, prints as is. After the suffix
     * is appended, every "." in the result is replaced with the dotPlaceholder resource string.
     */
    @JvmStatic
    fun formatCompactCount(count: Int): String {
        // Whole values print without decimals, others with one decimal and no trailing ".0"
        fun trimZero(value: Double): String =
            if (value % 1.0 == 0.0) value.toInt().toString()
            else String.format(Locale.US, "%.1f", value).removeSuffix(".0")

        return when {
            count >= 1_000_000_000 -> {
                // Double division keeps the fraction: 1_240_000_000 / 1e9 is 1.24, which %.1f
                // prints as "1.2".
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

    /**
     * Draws a full-screen rating dialog: a dimmed backdrop, a colored card, a background image
     * with a mascot animation or face, a title and subtitle that follow the chosen star count, a
     * RatingBar or FeedbackInput, and a RateButton. ratingStep starts at Init and is moved one
     * enum value forward after the first composition; the backdrop, card and content alphas are 0
     * at Init and the entry animations start only for a non-Init step, so everything stays hidden
     * until then. The star count stays local and is also passed out through onRate.
     */
    @Composable
    fun RateDialogContent(
        modifier: Modifier = Modifier,
        onRate: (Int) -> Unit,
        onDismiss: () -> Unit,
        onFeedback: () -> Unit,
        onPositiveAction: () -> Unit,
    ) {
        val density = LocalDensity.current
        // Pixels in one dp; offsets below are written as dp multiples of it, e.g. at density 3 the
        // image starts 64 × 3 = 192 px lower.
        val marginDp = with(density) { 1.dp.toPx() }
        var ratingStep by remember { mutableStateOf(RatingStep.Init) }
        // The backdrop fades from clear to 87% black over 667 ms once the step leaves Init.
        val backgroundAlpha by animateFloatAsState(
            targetValue = if (ratingStep == RatingStep.Init) 0f else 0.87f,
            animationSpec = tween(durationMillis = 667, easing = Curves.standard)
        )
        // Standard ease-in-out curve, used by the entry animations started in
        // LaunchedEffect(ratingStep).
        val easeInOut = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = backgroundAlpha))
        ) {
            var rating by remember { mutableStateOf(0) }
            val contentAlpha by animateFloatAsState(
                targetValue = if (ratingStep == RatingStep.Init) 0f else 1f,
                animationSpec = tween(durationMillis = 667, easing = Curves.standard)
            )
            // The card grows from 300 dp to 420 dp when the step becomes Feedback, so the taller
            // card backs the FeedbackInput.
            val cardHeight by animateFloatAsState(
                targetValue = if (ratingStep == RatingStep.Feedback) 420f else 300f,
                animationSpec = tween(durationMillis = 667, easing = Curves.standard)
            )
            // These Animatables start at hidden values (64, 40 and 128 dp below their place, alpha
            // 0) and are driven to 0 or 1 by LaunchedEffect(ratingStep); ratedOffset and
            // buttonOffset start at 0, so animating them to 0 leaves them in place.
            val imageOffset = remember { Animatable(marginDp * 64f) }
            val titleOffset = remember { Animatable(marginDp * 40f) }
            val titleAlpha = remember { Animatable(0f) }
            val hintAlpha = remember { Animatable(0f) }
            val buttonAlpha = remember { Animatable(0f) }
            val ratedOffset = remember { Animatable(0f) }
            val feedbackAlpha = remember { Animatable(0f) }
            val feedbackOffset = remember { Animatable(marginDp * 128f) }
            val buttonOffset = remember { Animatable(0f) }
            // Title text used during the Feedback step in place of the rating-based title.
            var feedbackTitle by remember { mutableStateOf("") }

            // Keyboard height in px, read again on each recomposition; it keys the effect below so
            // the derived values update when the keyboard opens or closes.
            val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
            var feedbackPadding by remember { mutableStateOf(0f) }
            var titlePadding by remember { mutableStateOf(0f) }
            var imageShift by remember { mutableStateOf(0f) }
            LaunchedEffect(imeBottom) {
                // Keyboard height converted from px to dp. At density 2.75, an 825 px keyboard
                // gives 300 dp. The parent box already lifts the content, so no extra padding is
                // added; for imageShift the value is multiplied back to px.
                val keyboardDp = imeBottom / marginDp
                feedbackPadding = 0f
                titlePadding = 0f
                imageShift = keyboardDp
            }

            // Card background behind the dialog content
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(cardHeight.dp)
                    .graphicsLayer { alpha = contentAlpha }
                    .background(Color(0xFF7D45F8))
            )

            // Lifts all foreground content by the keyboard height; a child that must stay in place
            // adds imageShift back as a downward offset.
            Box(
                modifier = Modifier
                    .offset { IntOffset(0, -imeBottom) }
                    .fillMaxSize()
            ) {
                // Switches to the second background as soon as any star is picked. Its offset adds
                // imageShift × px-per-dp, which equals imeBottom, so it cancels the parent lift:
                // with a 600 px keyboard the parent moves up 600 px and this image moves down 600
                // px.
                Image(
                    painter = if (rating > 0) painterResource(
                        id = R.drawable.bg_popup_rate2
                    ) else painterResource(id = R.drawable.bg_popup_rate),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer { alpha = contentAlpha }
                        .offset { IntOffset(0, (imageOffset.value + imageShift * marginDp).roundToInt()) }
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // Before any star is chosen a Lottie animation is shown; it uses only imageOffset,
                // so unlike the image above it rises with the keyboard.
                if (rating == 0) {
                    LottieAsset(
                        Modifier
                            .fillMaxSize()
                            .graphicsLayer { alpha = contentAlpha }
                            .offset { IntOffset(0, imageOffset.value.roundToInt()) },
                        "Lotties/Rate/chicken_slide_up.json",
                        "Lotties/Rate/images/"
                    )
                } else {
                    // Face for the picked rating: 1–2 the bad face, 4–5 the edit_time_icon
                    // drawable, anything else the fair face (only 3 here, since 0 takes the branch
                    // above); the Feedback step overrides all of these.
                    val faceId = if (ratingStep == RatingStep.Feedback) {
                        R.drawable.rate_face_feedback
                    } else {
                        when (rating) {
                            1, 2 -> R.drawable.rate_face_bad
                            4, 5 -> R.drawable.edit_time_icon
                            else -> R.drawable.rate_face_fair
                        }
                    }
                    Image(
                        painter = painterResource(id = faceId),
                        contentDescription = null,
                        modifier = Modifier
                            .offset { IntOffset(0, (ratedOffset.value + imageShift * marginDp).roundToInt()) }
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // The title block is at least 71 dp tall; its alpha and vertical translation come
                // from the Animatables, so it slides up 40 dp while fading in.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = titlePadding.dp)
                        .padding(horizontal = 24.dp)
                        .graphicsLayer {
                            alpha = titleAlpha.value
                            translationY = titleOffset.value + ratedOffset.value
                        }
                        .heightIn(min = 71.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title uses the same rating groups as the face, with rate_title for 0.
                    val title = if (ratingStep == RatingStep.Feedback) {
                        feedbackTitle
                    } else {
                        when (rating) {
                            1, 2 -> stringResource(id = R.string.rate_title_low)
                            3 -> stringResource(id = R.string.rate_title_fair)
                            4, 5 -> stringResource(id = R.string.rate_title_high)
                            else -> stringResource(id = R.string.rate_title)
                        }
                    }
                    Text(
                        text = title,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.Title.copy(fontSize = 24.sp, lineHeight = 30.sp)
                    )
                    // Rating 0 has no subtitle, and the subtitle is hidden during Feedback even
                    // when a rating exists.
                    val subtitle = when (rating) {
                        1, 2 -> stringResource(id = R.string.rate_subtitle_low)
                        3 -> stringResource(id = R.string.rate_subtitle_fair)
                        4, 5 -> stringResource(id = R.string.rate_subtitle_high)
                        else -> ""
                    }
                    if (subtitle.isNotEmpty() && ratingStep != RatingStep.Feedback) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 7.dp),
                            color = Color.White.copy(alpha = 0.75f),
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.Subtitle.copy(fontSize = 16.sp, lineHeight = 20.sp)
                        )
                    }
                }

                // FeedbackInput takes the RatingBar's place in the Feedback step, so the stars
                // cannot be changed there.
                if (ratingStep == RatingStep.Feedback) {
                    FeedbackInput(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = feedbackPadding.dp)
                            .graphicsLayer { alpha = feedbackAlpha.value }
                            .offset { IntOffset(0, feedbackOffset.value.roundToInt()) }
                    )
                } else {
                    // The callback stores the stars locally first, which drives the face, title,
                    // hint and button in this Box, and then reports them through onRate.
                    RatingBar(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 138.dp)
                            .padding(horizontal = 55.dp)
                            .fillMaxWidth(),
                        onRatingChange = { stars ->
                            rating = stars
                            onRate(stars)
                        }
                    )
                }

                // Hint text and arrow are shown only until the first star is chosen, fading in
                // with hintAlpha.
                if (rating == 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 77.dp)
                            .padding(horizontal = 59.dp)
                            .fillMaxWidth()
                            .graphicsLayer { alpha = hintAlpha.value }
                    ) {
                        Text(
                            text = stringResource(id = R.string.rate_hint),
                            modifier = Modifier.align(Alignment.BottomCenter),
                            color = Color.White.copy(alpha = 0.7f),
                            style = AppTextStyles.Hint.copy(fontSize = 18.sp, lineHeight = 20.sp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.rate_hint_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .align(Alignment.TopCenter)
                        )
                    }
                }

                // An extra text action in the Feedback step calls onFeedback without a ripple.
                if (ratingStep == RatingStep.Feedback) {
                    Text(
                        text = stringResource(id = R.string.rate_feedback_action),
                        modifier = Modifier
                            .padding(bottom = 33.dp)
                            .align(Alignment.BottomCenter)
                            .noRippleClickable { onFeedback() },
                        color = Color.White.copy(alpha = 0.7f),
                        style = AppTextStyles.Action.copy(fontSize = 16.sp)
                    )
                }

                // remember has no key, yet derivedStateOf reads the rating state, so the text
                // follows every rating change.
                val buttonText by remember { derivedStateOf { rating.toString() } }
                RateButton(
                    Modifier
                        .padding(bottom = 34.dp)
                        .align(Alignment.BottomCenter)
                        .graphicsLayer { alpha = buttonAlpha.value }
                        .offset { IntOffset(0, buttonOffset.value.roundToInt()) },
                    buttonText,
                    rating > 0
                ) {
                    // Click routing: in the Feedback step the click calls onPositiveAction;
                    // otherwise 4 or 5 stars call onDismiss, and 0 to 3 stars call onFeedback.
                    when {
                        ratingStep == RatingStep.Feedback -> onPositiveAction()
                        rating == 4 || rating == 5 -> onDismiss()
                        else -> onFeedback()
                    }
                }
            }

            // Restarts whenever ratingStep changes, cancelling the previous run and its child
            // animations first. Each animation runs in its own launch, so all move together over
            // 667 ms rather than one after another. The Init return keeps everything hidden until
            // the step advances.
            LaunchedEffect(ratingStep) {
                if (ratingStep == RatingStep.Init) return@LaunchedEffect
                val spec = tween<Float>(durationMillis = 667, easing = easeInOut)
                launch { imageOffset.animateTo(0f, spec) }
                launch { titleOffset.animateTo(0f, spec) }
                launch { titleAlpha.animateTo(1f, spec) }
                launch { hintAlpha.animateTo(1f, spec) }
                launch { buttonAlpha.animateTo(1f, spec) }
                // The feedback-only elements animate in only when the step is Feedback.
                if (ratingStep == RatingStep.Feedback) {
                    launch { ratedOffset.animateTo(0f, spec) }
                    launch { feedbackAlpha.animateTo(1f, spec) }
                    launch { feedbackOffset.animateTo(0f, spec) }
                    launch { buttonOffset.animateTo(0f, spec) }
                }
            }
            // Runs once after the first composition and moves from Init to the enum value declared
            // right after it, which starts the fades and the entry effect above. The check keeps
            // it from moving again if the step has already changed.
            LaunchedEffect(Unit) {
                if (ratingStep == RatingStep.Init) {
                    ratingStep = RatingStep.values()[RatingStep.Init.ordinal + 1]
                }
            }
        }
    }

    /**
     * Builds a column with a month header and a day grid, driving the Composer by hand. range
     * limits navigation: the header may go back only past the month of range.first and forward
     * only before the month of range.second. range must be non-null unless bit 8 of defaults is
     * set, in which case today to two years ahead is used. onMonthChange and onDayClick are
     * wrapped in remembered callback objects that are rebuilt only when a new instance is passed.
     */
    @JvmStatic
    fun MonthRangeCalendar(
        modifier: Modifier,
        monthDate: LocalDate,
        config: CalendarConfig,
        range: Pair<LocalDate, LocalDate>?,
        onMonthChange: Function1<Any?, Unit>,
        onDayClick: Function2<Any?, Any?, Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(787034181)
        // Each parameter's slot gets the higher value when the composer sees a change and the
        // lower one otherwise: modifier 4/2, monthDate 32/16, config 256/128.
        val baseDirty: Int = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changedInstance(monthDate)) 32 else 16) or
            (if (composer.changedInstance(config)) 256 else 128)
        // With bit 8 of defaults set, range is not compared and its slot is marked unchanged
        // (1024); otherwise a new instance gives 2048.
        val rangeDirty: Int
        var currentRange: Pair<LocalDate, LocalDate>?
        if ((defaults and 8) == 0) {
            currentRange = range
            if (composer.changedInstance(range)) {
                rangeDirty = 2048
            } else {
                rangeDirty = 1024
            }
        } else {
            currentRange = range
            rangeDirty = 1024
        }
        var dirty: Int = baseDirty or rangeDirty
        // onDayClick is compared only when the caller has not already filled its slot in changed.
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDayClick)) 131072 else 65536)
        }
        // The second argument is false only when bit 0 of dirty is clear and bits 1, 4, 7, 10, 13
        // and 16 are all set, that is, when every checked slot reads as unchanged.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            // On a restart with valid defaults, the default expressions are skipped and the range
            // slot bits are cleared, so the default is not counted as a change; otherwise a
            // requested default is computed in the next branch.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else if ((defaults and 8) != 0) {
                // Default range: from today to two years ahead
                val startDate = LocalDate.now()
                val endDate = LocalDate.now().plusYears(2L)
                currentRange = Pair(startDate, endDate)
                dirty = dirty and 0x1c00.inv()
            }
            composer.endDefaults()
            val fullWidth: Modifier =
                modifier.fillMaxWidth(1.0f)
            val horizontalAlignment = Alignment.CenterHorizontally
            // Column measure policy: top arrangement with horizontally centered children.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalAlignment, composer, 48)
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered one.
            val hashCode: Int = java.lang.Long.hashCode(composer.compoundKeyHash.toLong())
            val locals = composer.currentCompositionLocalMap
            val materialized: Modifier = ComposedModifiers.materialize(fullWidth, composer)
            val nodeFactory = NodeSetters.nodeFactory
            // Emit the column layout node
            composer.startReusableNode()
            // A new node is created while inserting; on recomposition the existing node is reused
            // in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
            Updater.set(locals, NodeSetters.setLocalMap, composer)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            Updater.set(materialized, NodeSetters.setModifier, composer)
            val base = Modifier
            val headerModifier: Modifier =
                base.padding(top = 20.dp)
            val monthConfig = config.monthConfig
            // currentRange!! throws a NullPointerException when range is null and no default was
            // requested.
            val rangeStart: LocalDate = currentRange!!.first
            // Back is allowed only when monthDate is after the last day of the start month: with a
            // start on day 10 of a 31-day month, every day of that month compares at or before day
            // 31 and gives false, while day 1 of the next month gives true.
            val canGoBack: Boolean =
                monthDate.compareTo(rangeStart.withDayOfMonth(rangeStart.lengthOfMonth())) > 0
            // Forward is allowed only while monthDate is before day 1 of the end month, so
            // reaching that month turns off the next button.
            val canGoForward: Boolean =
                monthDate.compareTo(currentRange.second.withDayOfMonth(1)) < 0
            // Remembered slots are read by position, so the order of rememberedValue calls in this
            // body must stay the same between compositions. This one is rebuilt whenever a new
            // onMonthChange instance is passed.
            val headerCallbackChanged = composer.changedInstance(onMonthChange)
            var headerCallback = composer.rememberedValue()
            val empty = ComposerEmpty.marker
            // Rebuilt when onMonthChange is a new instance or when the slot is still empty on
            // first composition; otherwise the stored wrapper is reused, so MonthHeader gets the
            // same callback object.
            if (headerCallbackChanged || headerCallback === empty) {
                headerCallback = CallbackDispatcher(5, onMonthChange)
                composer.updateRememberedValue(headerCallback)
            }
            // Only the monthDate slot (0x70) is forwarded, and it sits at the same position as
            // MonthHeader's second parameter.
            @Suppress("UNCHECKED_CAST")
            MonthHeader(
                headerModifier,
                monthDate,
                monthConfig,
                canGoBack,
                canGoForward,
                headerCallback as Function1<Any?, Unit>,
                composer,
                dirty and 0x70
            )
            val gridModifier: Modifier =
                base.padding(top = 24.dp)
            // The onDayClick slot reads 131072 only when a changed instance was detected above.
            val dayCallbackChanged = (0x70000 and dirty) == 131072
            var dayCallback = composer.rememberedValue()
            if (dayCallbackChanged || dayCallback === empty) {
                dayCallback = CalendarCallbackWrapper(0, onDayClick)
                composer.updateRememberedValue(dayCallback)
            }
            // Mask 0x3f0 forwards the monthDate and config slots, which line up with
            // MonthDayGrid's date and config parameters.
            @Suppress("UNCHECKED_CAST")
            MonthDayGrid(
                gridModifier,
                monthDate,
                config,
                dayCallback as Function2<Any?, Any?, Unit>,
                composer,
                dirty and 0x3f0
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope lets this group recompose on its own; the lambda calls the function
        // again with bit 0 of changed set, which makes the second argument of shouldExecute true,
        // and passes the resolved currentRange.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> MonthRangeCalendar(modifier, monthDate, config, currentRange, onMonthChange, onDayClick, c, updateChangedFlags(changed or 1), defaults) }
        }
    }

    /**
     * Lays out one month as a seven-column grid with 12 spacing between rows: leading blank cells
     * for the weekday offset of day 1, then the days of the month. The cells come from a
     * remembered MonthGridBuilder holding config, date, leadingBlanks, lengthOfMonth and
     * onDayClick, rebuilt when any of these change. Slot checks follow the same two-value-per-slot
     * scheme as MonthRangeCalendar.
     */
    @JvmStatic
    fun MonthDayGrid(
        modifier: Modifier,
        date: LocalDate,
        config: CalendarConfig,
        onDayClick: Function2<Any?, Any?, Unit>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(154368490)
        var dirty: Int
        // A slot the caller has already decided is kept; only undecided slots ask the composer.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(date)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(config)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDayClick)) 2048 else 1024)
        }
        // Skipped only when bit 0 is clear and the modifier, date, config and onDayClick slots all
        // read as unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val lengthOfMonth: Int = date.lengthOfMonth()
            val firstDay: LocalDate = date.with(TemporalAdjusters.firstDayOfMonth())
            // Day 1's weekday runs 1 (Monday) to 7 (Sunday); leadingBlanks takes the value of
            // DateUtils.offsetToDayOfWeek for it modulo 7, so a result of 7 gives 0 blank cells
            // and 1 to 6 stay as they are.
            val weekdayValue: Int = firstDay.dayOfWeek.value
            val weekStart: DayOfWeek = DayOfWeek.SUNDAY
            // Empty cells before the first day of the month
            val leadingBlanks: Int = DateUtils.offsetToDayOfWeek(weekdayValue).value % 7
            val gridModifier: Modifier =
                modifier.fillMaxWidth(1.0f)
            val columns = GridCells.Fixed(7)
            val verticalArrangement = Arrangements.spacedBy(12f)
            val horizontalArrangement = Arrangements.center
            // Uses or rather than ||, so every changed() call runs on each pass; short-circuiting
            // would skip calls and shift the positional remembered slots. The last term is true
            // when the onDayClick slot reads changed (2048).
            val inputsChanged: Boolean =
                composer.changedInstance(config) or composer.changedInstance(date) or
                    composer.changed(leadingBlanks) or composer.changed(lengthOfMonth) or
                    ((dirty and 0x1c00) == 2048)
            var content = composer.rememberedValue()
            if (inputsChanged || content === ComposerEmpty.marker) {
                val monthGridBuilder = MonthGridBuilder(config, date, leadingBlanks, lengthOfMonth, onDayClick)
                composer.updateRememberedValue(monthGridBuilder)
                content = monthGridBuilder
            }
            @Suppress("UNCHECKED_CAST")
            ReorderableColumnWithDefaults(
                columns,
                gridModifier,
                null,
                null,
                verticalArrangement,
                horizontalArrangement,
                null,
                false,
                null,
                content as Function1<Any?, Unit>,
                composer,
                102432768,
                668
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> MonthDayGrid(modifier, date, config, onDayClick, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Draws one 35 dp cell: a clickable box holding a 35 dp circle in the style's background
     * color, with the day number centered on it in the style's text style. style must be a
     * CircleText; anything else, null included, ends in the exception built by
     * noWhenBranchMatched. The click handler is a remembered DayClickHandler built from onClick
     * and enabled.
     */
    @JvmStatic
    fun DayLabel(
        modifier: Modifier?,
        day: Int,
        style: CircleText?,
        enabled: Boolean,
        onClick: Function1<Any?, Unit>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(723757358)
        // The modifier slot is set to 6 without asking the composer; day, style, enabled and
        // onClick use 32/16, 256/128, 2048/1024 and 16384/8192. The body is skipped only when bit
        // 0 is clear and bits 1, 4, 7, 10 and 13 are all set.
        val dirty: Int = changed or 6 or
            (if (composer.changed(day)) 32 else 16) or
            (if (composer.changed(style)) 256 else 128) or
            (if (composer.changed(enabled)) 2048 else 1024) or
            (if (composer.changedInstance(onClick)) 16384 else 8192)
        val restartModifier: Modifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val cellSize = 35f
            val base = Modifier
            val sizedModifier: Modifier =
                base.height(cellSize.dp)
            // Rebuilt when enabled (2048 within 0x1c00) or onClick (16384 within 0xe000) changed,
            // or on first composition.
            val clickChanged: Boolean =
                ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384)
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === ComposerEmpty.marker) {
                clickHandler = DayClickHandler(onClick, enabled, 0)
                composer.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier: Modifier =
                sizedModifier.clickable(onClick = clickHandler as Function0<Unit>)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode: Int = java.lang.Long.hashCode(composer.compoundKeyHash.toLong())
            val locals = composer.currentCompositionLocalMap
            val materialized: Modifier = ComposedModifiers.materialize(clickableModifier, composer)
            val nodeFactory = NodeSetters.nodeFactory
            // Emit the box layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(boxPolicy, NodeSetters.setMeasurePolicy, composer)
            Updater.set(locals, NodeSetters.setLocalMap, composer)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            Updater.set(materialized, NodeSetters.setModifier, composer)
            if (style !is CircleText) {
                throw com.appsflyer.internal.ComposerSupport.noWhenBranchMatched(composer, -235368848, false)
            }
            // The circle and the text are emitted inside a replace group that is closed before the
            // box node itself.
            composer.startReplaceGroup(1293501298)
            val circleModifier: Modifier =
                base.size(cellSize.dp)
            val center = Alignment.Center
            val boxScope = BoxScopeInstance
            val alignedCircle: Modifier = with(boxScope) { circleModifier.align(center) }
            val colors = style.style
            Boxes.box(
                alignedCircle.background(colors.bgColor, CircleShape),
                composer,
                0
            )
            val alignedText: Modifier = with(boxScope) { base.align(center) }
            TextComposable.text(
                day.toString(),
                alignedText,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                colors.textStyle,
                composer,
                0,
                0,
                65532
            )
            composer.end(false)
            composer.end(true)
            // When the body ran, the restart lambda gets the plain Modifier; when it was skipped,
            // the caller's modifier is kept.
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> DayLabel(restartModifier, day, style, enabled, onClick, c, updateChangedFlags(changed or 1)) }
        }
    }

        /**
         * Empty 35 dp row, the same height as a DayLabel cell.
         */
        @JvmStatic
        @Composable
        fun SpacerComposable() {
            Spacer(Modifier.height(35.dp))
        }

    /**
     * Draws a 28 dp header: the month title in the middle, formatted with the pattern "MMM, yyyy",
     * and a 42 dp wide tap area at each side that reports date moved by one month through
     * onChangeDate. A disabled arrow is not composed at all rather than greyed out, and the
     * centered title stays where it is.
     */
    @Composable
    fun showMonthHeader(
        modifier: Modifier,
        date: LocalDate,
        state: MonthConfig,
        isPrevEnabled: Boolean,
        isNextEnabled: Boolean,
        onChangeDate: (LocalDate) -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(28.dp)
        ) {
            // Previous-month button
            if (isPrevEnabled) {
                // java.time minusMonths clamps the day, so day 31 becomes day 30 when the previous
                // month has 30 days.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .width(42.dp)
                        .noRippleClickable { onChangeDate(date.minusMonths(1)) }
                ) {
                    Image(
                        painter = painterResource(state.leftArrowIcon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            // Text is kept to one line so a long month name cannot push the header past its 28 dp.
            Text(
                text = with(DateUtils) { date.format("MMM, yyyy") },
                modifier = Modifier.align(Alignment.Center),
                maxLines = 1,
                style = state.textStyle
            )
            // Next-month button
            if (isNextEnabled) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(42.dp)
                        .noRippleClickable { onChangeDate(date.plusMonths(1)) }
                ) {
                    Image(
                        painter = painterResource(state.rightArrowIcon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}
