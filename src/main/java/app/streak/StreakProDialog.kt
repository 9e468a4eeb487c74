/*
 * Shows a fullscreen Compose dialog that celebrates the user's streak. It plays a fading backdrop,
 * expanding glow rings, layered Lottie fire animations, the count rolling from the previous number
 * to the new one, and a week card that marks today's position. All streak values come lazily from
 * one monthly-mode summary, fetched synchronously on first access. Showing the view logs analytics
 * events and sets StreakStore.streakShown. The button label and the week card title both depend on
 * isWeekCompleted, and the button hands off to onContinueClicked, which opens a goal picker or
 * schedules goals and then dismisses.
 */
package app.streak

import life.enerjoy.alarm.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import analytics.AnalyticsHelper
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment.Companion.show2
import app.habit3.HabitRoutineRepository
import app.ui.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.onboarding.GoalPickerFragment
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import app.util3.LocaleUtils
import app.ui.modifier.noRippleClickable
import app.ui.lottie.LottieAsset
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle

class StreakProDialog : BaseDialogFragment(), SettingsProvider {

    /**
     * Settings come from the cached store keyed "streak_pro_dialog", so every instance of this
     * dialog shares the same preferences.
     */
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("streak_pro_dialog")

    override fun getThemeResId() = R.style.Theme_MyTrack_LearnMoreDialog

    override fun isFullscreen() = true

    override fun getScreenName() = "StreakPro"

    /**
     * Falls back to -1 when there are no arguments or no "text_index" entry; WeekCard maps -1 to
     * the first keep-going text.
     */
    private val normalTextIndex by lazy { arguments?.getInt("text_index", -1) ?: -1 }

    /**
     * runBlocking blocks whichever thread first touches a derived streak value, normally the main
     * thread during composition. The !! means a missing summary throws instead of showing the
     * dialog.
     */
    private val streakConfig by lazy { runBlocking { HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true)!! } }

    private val lastStreakDay by lazy { streakConfig.end }

    /**
     * Counts days inclusively: a summary with start 100 and end 104 gives 5.
     */
    private val streakCount by lazy { streakConfig.end - streakConfig.start + 1 }

    private val streakStartDate by lazy { DateUtils.dayIndexToLocalDate(streakConfig.start) }

    /**
     * Captured once on first access, so the dialog keeps the same "today" even if it stays open
     * past midnight.
     */
    private val today by lazy { LocalDate.now() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Children of the outer Box stack in order, so the backdrop is drawn behind the whole
        // column.
        return createComposeView(requireContext()) {
            Box(Modifier.fillMaxSize()) {
                Background()
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The rings and the Lottie layers share one centered box, so the rings expand
                    // behind the fire animation.
                    Box(contentAlignment = Alignment.Center) {
                        GlowRings(Modifier)
                        LottieAnimations()
                    }
                    StreakDigits(Modifier)
                    // The streak count doubles as the day index, and the week card derives today's
                    // date from it.
                    WeekCard(Modifier, streakCount, streakStartDate)
                    // The weighted spacer takes the leftover height and pushes the button to the
                    // bottom of the screen.
                    Spacer(Modifier.weight(1f))
                    // Passes the dialog itself so the companion can read streakCount and dismiss
                    // it.
                    ProButton(Modifier) { onContinueClicked(this@StreakProDialog) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BrinoTor.trackEvent("Popup_viewed_streak", null)

        AnalyticsHelper.logEvent("popup_viewed_streak")

        // Marks the streak popup as shown once the view exists.
        StreakStore.streakShown = true
    }

    @Composable
    fun Background(modifier: Modifier = Modifier) {
        // Starts fully transparent and fades in once; LaunchedEffect(Unit) runs only on first
        // composition.
        val alpha = remember { Animatable(0f) }
        LaunchedEffect(Unit) {
            alpha.animateTo(1f)
        }
        Box(
            Modifier
                .fillMaxSize()
                .alpha(alpha.value)
                .background(Color.Black.copy(alpha = 0.9f), RectangleShape)
        )
    }

    @Composable
    fun ProButton(modifier: Modifier, onClick: () -> Unit) {
        // The click handler is applied after the horizontal padding, so only the pill, not the
        // 32dp side margins, reacts to taps. The aspect ratio fixes height from the padded width.
        Box(
            modifier = modifier
                .padding(bottom = 40.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .noRippleClickable { onClick() }
                .aspectRatio(5.553571f)
                .background(
                    Brush.horizontalGradient(listOf(Color(255, 174, 70), Color(255, 87, 0))),
                    RoundedCornerShape(100)
                )
        ) {
            // Shows the reward label when the count equals aimStreak or the week is complete,
            // otherwise "continue". With aimStreak 7 and count 7 the reward label appears.
            val text = if (streakCount != StreakStore.aimStreak && !isWeekCompleted()) {
                stringResource(R.string.streak_pro_continue)
            } else {
                stringResource(R.string.streak_pro_get_reward)
            }
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                style = AppTextStyles.label
            )
        }
    }

    @Composable
    fun StreakDigits(modifier: Modifier) {
        // For a count of 1 the previous digits are "0"; for 10 they are "9", so the two rows can
        // differ in length.
        val previousDigits = (streakCount - 1).toString().map { it.toString() }
        val currentDigits = streakCount.toString().map { it.toString() }
        val progress = remember { Animatable(0f) }
        var showCurrent by remember { mutableStateOf(false) }
        var hidePrevious by remember { mutableStateOf(false) }
        // Order matters: the new row is added before the slide starts, and the old row is removed
        // only after progress reaches 1.
        LaunchedEffect(Unit) {
            showCurrent = true
            progress.animateTo(1f)
            hidePrevious = true
        }
        // The previous count slides down while the new count slides in from above
        Box(
            modifier
                .offset(y = (-30).dp)
                .clip(RoundedCornerShape(0.dp))
        ) {
            // The previous row moves from 0 to 100dp down as progress goes from 0 to 1.
            if (!hidePrevious) {
                Row(Modifier.align(Alignment.Center)) {
                    previousDigits.forEach { digit ->
                        Text(
                            text = digit,
                            modifier = Modifier.offset(y = (progress.value * 100).dp),
                            color = Color(119, 119, 119),
                            fontSize = 100.sp,
                            style = AppTextStyles.display
                        )
                    }
                }
            }
            // The new row starts 100dp above and lands at 0; at progress 0.5 the old row sits at
            // 50dp and the new one at -50dp.
            if (showCurrent) {
                Row(Modifier.align(Alignment.Center)) {
                    currentDigits.forEach { digit ->
                        Text(
                            text = digit,
                            modifier = Modifier.offset(y = ((1 - progress.value) * -100).dp),
                            fontSize = 100.sp,
                            style = AppTextStyles.display.copy(
                                brush = Brush.linearGradient(listOf(Color(255, 174, 70), Color(255, 87, 0)))
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun LottieAnimations(modifier: Modifier = Modifier) {
        // The looping layer replaces the one-shot layer without a gap: ProRepeat appears when Pro
        // finishes, and Pro is removed only once ProRepeat reports it has loaded.
        var showProRepeat by remember { mutableStateOf(false) }
        var hidePro by remember { mutableStateOf(false) }
        var showSmallFire by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            // The small fire joins after a one-second delay and then loops for Int.MAX_VALUE
            // iterations.
            delay(1000)
            showSmallFire = true
        }
        Box {
            if (!hidePro) {
                LottieAsset(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.1708333f),
                    assetName = "Lotties/Streak/Pro/data.json",
                    onFinished = { showProRepeat = true }
                )
            }
            if (showSmallFire) {
                LottieAsset(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.1708333f),
                    assetName = "Lotties/Streak/SmallFire/data.json",
                    iterations = Int.MAX_VALUE
                )
            }
            // Declared last in the Box, so it draws above the other two layers while they overlap.
            if (showProRepeat) {
                LottieAsset(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.1708333f),
                    assetName = "Lotties/Streak/ProRepeat/data.json",
                    iterations = Int.MAX_VALUE,
                    onLoaded = { hidePro = true }
                )
            }
        }
    }

    @Composable
    fun WeekRow(
        modifier: Modifier,
        currentDay: DayOfWeek,
        days: List<DayOfWeek>,
        dayPositions: Map<DayOfWeek, Float>
    ) {
        val progress = remember { Animatable(0f) }
        val onePixel = with(LocalDensity.current) { 1.toDp() }
        BoxWithConstraints {
            LaunchedEffect(currentDay) {
                progress.animateTo(1f)
            }
            // The canvas and the label row below both use fillMaxWidth with 44dp horizontal
            // padding, so the label centres in dayPositions line up with canvas x coordinates.
            Canvas(modifier.height(onePixel * 8)) {
                val lineY = size.height / 2
                // A dot is drawn only for days whose label has been measured, so on the first
                // frame, with an empty map, nothing is drawn.
                days.forEach { day ->
                    val x = dayPositions[day] ?: return@forEach
                    drawCircle(
                        color = if (day == currentDay) Color.White else Color.White.copy(alpha = 0.3f),
                        radius = onePixel.toPx() * 3,
                        center = Offset(x, lineY)
                    )
                }
                // The line grows from x=0 to today's label centre scaled by progress; centre 300px
                // at progress 0.5 gives 150px. A missing position gives zero length.
                drawLine(
                    color = Color.White,
                    start = Offset(0f, lineY),
                    end = Offset((dayPositions[currentDay] ?: 0f) * progress.value, lineY),
                    strokeWidth = onePixel.toPx()
                )
            }
        }
    }

    @Composable
    fun GlowRings(modifier: Modifier) {
        // Both rings start at 0.3 scale.
        val firstScale = remember { Animatable(0.3f) }
        val secondScale = remember { Animatable(0.3f) }
        val alpha = remember { Animatable(0f) }
        val secondDelay = remember { Animatable(0f) }
        // The fade-in and the first ring run in parallel. Animating secondDelay serves only as a
        // pause before the second ring starts growing.
        LaunchedEffect(Unit) {
            launch { alpha.animateTo(1f) }
            launch { firstScale.animateTo(6.3f) }
            secondDelay.animateTo(1f)
            secondScale.animateTo(6.3f)
        }
        // Each ring disappears once it has grown to full size
        if (firstScale.value < 6.3f) {
            val scale = firstScale.value
            Image(
                painter = painterResource(R.drawable.streak_glow_ring),
                contentDescription = null,
                modifier = modifier
                    .fillMaxWidth()
                    .scale(scale, scale)
                    .alpha(alpha.value)
            )
        }
        if (secondScale.value < 6.3f) {
            val scale = secondScale.value
            Image(
                painter = painterResource(R.drawable.streak_glow_ring),
                contentDescription = null,
                modifier = modifier
                    .fillMaxWidth()
                    .scale(scale, scale)
                    .alpha(alpha.value)
            )
        }
    }

    @Composable
    fun WeekCard(modifier: Modifier, dayIndex: Int, startDay: LocalDate) {
        // The first week starts on the streak's first day, later weeks follow the user's week start
        val weekDays = remember(dayIndex, startDay) {
            if (dayIndex < 8) {
                StreakStore.weekFrom(startDay.dayOfWeek)
            } else if (HabitRoutineRepository.weekStartOnMon) {
                StreakStore.weekFrom(DayOfWeek.MONDAY)
            } else {
                StreakStore.weekFrom(DayOfWeek.SUNDAY)
            }
        }
        // Start date plus count minus one: a Wednesday start with count 3 gives Friday, which is
        // the last streak day.
        val currentDate = remember(dayIndex, startDay) { startDay.plusDays((dayIndex - 1).toLong()) }
        // Kept across recompositions without keys. Every label callback replaces the map with a
        // new one, which recomposes WeekRow with the measured positions.
        val dayPositions = remember { mutableStateOf(emptyMap<DayOfWeek, Float>()) }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(15.dp)
                .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(36))
                .padding(top = 26.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Checked in order, so a count of 1 always shows the first-day title, even if
            // aimStreak is also 1.
            val title = when {
                streakCount == 1 -> stringResource(R.string.streak_pro_first_day)
                streakCount == StreakStore.aimStreak -> stringResource(R.string.streak_pro_goal_reached)
                !isWeekCompleted() -> {
                    val texts = listOf(
                        R.string.streak_pro_keep_going_1, R.string.streak_pro_keep_going_2,
                        R.string.streak_pro_keep_going_3, R.string.streak_pro_keep_going_4,
                        R.string.streak_pro_keep_going_5, R.string.streak_pro_keep_going_6,
                        R.string.streak_pro_keep_going_7, R.string.streak_pro_keep_going_8
                    )
                    // Index 10 gives 10 % 8 = 2, the third text. The default -1 gives -1, which
                    // getOrNull turns into null, so the first text is used.
                    val textRes = texts.getOrNull(normalTextIndex % texts.size)
                    stringResource(textRes ?: R.string.streak_pro_keep_going_1)
                }
                else -> stringResource(R.string.streak_pro_week_complete)
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 23.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.body
            )

            WeekRow(
                Modifier.fillMaxWidth().padding(horizontal = 44.dp),
                currentDate.dayOfWeek,
                weekDays,
                dayPositions.value
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 44.dp)
                    .padding(top = 11.dp)
            ) {
                // A weighted spacer goes only between labels, so the first label sits at the left
                // edge, the last at the right, and the gaps are equal.
                weekDays.forEachIndexed { index, day ->
                    if (index > 0) {
                        Spacer(Modifier.weight(1f))
                    }
                    Text(
                        text = day.getDisplayName(TextStyle.NARROW, LocaleUtils.getSupportedLocale()),
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            dayPositions.value = dayPositions.value +
                                (day to (coordinates.positionInParent().x + coordinates.size.width / 2f))
                        },
                        color = Color.White.copy(alpha = if (day == currentDate.dayOfWeek) 1f else 0.3f),
                        fontSize = 13.sp,
                        style = AppTextStyles.label
                    )
                }
            }
        }
    }

    // True on the last day of a completed week once the streak has reached seven days
    fun isWeekCompleted(): Boolean {
        // All three must hold: at least seven days, today being the streak's last day, and today
        // being the week's final day (Sunday for Monday-start weeks, Saturday otherwise).
        if (streakCount >= 7) {
            if (today == DateUtils.dayIndexToLocalDate(lastStreakDay) && (if (HabitRoutineRepository.weekStartOnMon) {
                    today.dayOfWeek == DayOfWeek.SUNDAY
                } else {
                    today.dayOfWeek == DayOfWeek.SATURDAY
                })
            ) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun onContinueClicked(dialog: StreakProDialog) {
            // if it's the first day of streaks, reset warm up count
            if (dialog.streakCount == 1) {
                StreakStore.warmUpCount = 0
            }
            // Reaching or passing aimStreak opens the goal picker only under the
            // gold/silver/bronze strategy; every other case schedules goals.
            if (dialog.streakCount >= StreakStore.aimStreak &&
                StreakStore.isGoldSilverBronzeStrategy()
            ) {
                GoalPickerFragment().show2()
            } else {
                // The scope is not tied to the dialog, so scheduling continues on the IO
                // dispatcher after the dismiss below.
                CoroutineScope(Dispatchers.IO).launch {
                    Scheduler.scheduleGoal(UiUtils.getStreakBadges().map { it.challengeNumber })
                }
            }
            // Runs after either branch, so the picker is shown before this dialog closes.
            dialog.dismiss()
        }
    }
}
