/*
 * Builds the bottom-sheet dialog that shows the user's streak as a scrollable Compose screen: a
 * count header, an animated milestone card, and sections picked from the streak config (a month
 * calendar and a goal progress bar). StreakDetailScreen is the root; it loads the summary range
 * once from HabitRoutineRepository, refreshes the clock every minute, and passes the range and
 * time down to the helper composables. Calendar cells read the ranges and displayed month exposed
 * by StreakViewModel, and the month arrows move that month through the view model. Most images and
 * colours switch on viewModel.isTodayCompleted and on whether the time of day is past 20:00.
 */
package app.streak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.calendar.CalendarDay
import app.calendar.WeekDay
import app.calendarview.MonthCalendar
import app.components.OutlinedText
import app.habit3.HabitRoutineRepository
import app.ui.modifier.debouncedClickable
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.ui.dimens.scaledDp
import app.ui.lottie.LottieAsset
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import app.util3.LocaleUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

/**
 * Dialog fragment whose whole UI is Compose; every composable helper is a member so it can read
 * viewModel directly.
 */
class StreakDetailFragment : BaseDialogFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the ranges and displayed month live as long as
     * the dialog and are shared by every helper below.
     */
    val viewModel: StreakViewModel by viewModels()

    /**
     * Returns a Compose host built by createComposeView; no XML layout is inflated, and the whole
     * screen comes from StreakDetailScreen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            StreakDetailScreen()
        }
    }

    /**
     * Name this screen reports to the base dialog.
     */
    override fun getScreenName(): String = "StreakDetail"

    /**
     * The style returned here is the window animation style used for the bottom-dialog slide.
     */
    override fun getTheme(): Int = R.style.BottomDialogWindowAnimation

    /**
     * Draws the full-width top artwork only when today is completed and nothing otherwise;
     * aspectRatio 0.9375 makes height = width / 0.9375, so a 375dp-wide screen gets a 400dp-tall
     * image.
     */
    @Composable
    fun showStreakIcon(modifier: Modifier) {
        if (viewModel.isTodayCompleted) {
            Image(
                painterResource(2131231817),
                null,
                modifier.fillMaxWidth().aspectRatio(0.9375f)
            )
        }
    }

    /**
     * Goal section: shows the current streak length, the goal (StreakStore.aimStreak) and a bar
     * filled by length/goal, with a goal badge at the end until the goal is reached on a completed
     * day. currentTime is accepted but not read here.
     */
    @Composable
    fun showStreakSummary(currentTime: LocalTime) {
        // Goal length in days; 0 or less leaves the bar empty, as the progress guard below shows.
        val dayWidth = StreakStore.aimStreak
        // Loaded separately from StreakDetailScreen's own copy, so this section starts from null
        // and redraws once the summary arrives.
        val streakRange = remember { mutableStateOf<StreakRangeData?>(null) }
        LaunchedEffect(Unit) {
            streakRange.value = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true)
        }
        // Length of the summary range, plus one more when today is not yet done, so the bar counts
        // today as a day still to be earned. Example: start 10, end 14 gives 5 if completed and 6
        // if not; with no summary yet it is 1.
        val startDay = streakRange.value?.let {
            if (viewModel.isTodayCompleted) {
                it.endDay - it.startDay + 1
            } else {
                it.endDay - it.startDay + 2
            }
        } ?: 1
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(start = 14.dp, end = 21.dp)
        ) {
            // Subtracting one again when today is not completed makes the shown number the plain
            // range length in both cases (5 in the example above); only the colour changes, orange
            // when completed and grey when not.
            Text(
                text = stringResource(2131953633, (if (viewModel.isTodayCompleted) startDay else startDay - 1).toString()),
                modifier = Modifier.padding(top = 18.dp),
                color = if (viewModel.isTodayCompleted) Color(255, 150, 0, 255) else Color(119, 119, 119, 255),
                fontSize = 24.sp,
                style = AppTextStyles.title,
            )
            Text(
                text = stringResource(2131953631, dayWidth.toString()),
                modifier = Modifier.padding(top = 8.dp),
                color = Color(22, 22, 26, 255).copy(alpha = 0.3f),
                fontSize = 15.sp,
                style = AppTextStyles.body,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 24.dp)
            ) {
                // BoxWithConstraints exposes maxWidth so the orange bar can be sized as a fraction
                // of the grey track laid out under it.
                BoxWithConstraints(modifier = Modifier.weight(1f)) {
                    // Filled share of the width shows how far the streak has come towards the goal
                    val progress = if (dayWidth > 0) (startDay.toFloat() / dayWidth).coerceIn(0f, 1f) else 0f
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(23.dp)
                            .background(Color(214, 214, 214, 255), RoundedCornerShape(12.dp))
                    )
                    // Width is track width × progress. Example: goal 7, startDay 6 gives 6/7 ≈
                    // 0.857, so about 257dp of a 300dp track; the coerceIn above caps it at full
                    // width once startDay passes the goal.
                    Box(
                        modifier = Modifier
                            .width(maxWidth * progress)
                            .height(23.dp)
                            .background(Color(255, 150, 0, 255), RoundedCornerShape(12.dp))
                    )
                }
                // The goal badge is hidden only when the goal is reached and today is completed;
                // in every other case a grey pill with the goal number sits right of the bar.
                if (startDay >= dayWidth && viewModel.isTodayCompleted) {
                } else {
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically)
                            .height(23.dp)
                            .widthIn(min = 23.dp)
                            .background(Color(214, 214, 214, 255), shape = RoundedCornerShape(12.dp))
                    ) {
                        Text(
                            text = dayWidth.toString(),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 7.dp),
                            color = Color.White,
                            fontSize = 13.sp,
                            style = AppTextStyles.display,
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses how one calendar day is drawn. A day inside a streak range gets the connected orange
     * indicator. Otherwise the day equal to date gets the highlighted number, the real today gets
     * the grey missed-day circle, and all other days get a plain label.
     */
    @Composable
    fun showDayCell(
        day: CalendarDay,
        streakRange: StreakRangeData?,
        date: LocalDate?,
        currentStreak: StreakRangeData?,
    ) {
        // The range check runs first, so a day covered by a range never falls through to the today
        // or date styles below.
        if (streakRange != null) {
            // Converts the date to the same day-index scale used by
            // StreakRangeData.startDay/endDay, so the comparisons below are index equality.
            val dayNumber = DateUtils.run { day.date.toDayIndex() }
            // Arguments go by position: whether this day is the range's first day fills
            // isProtectedDay, whether it is the last day fills isStartDay, and the fourth is false
            // only for an unended range whose start matches currentStreak's start. For example, a
            // one-day range passes true, true.
            showDayIndicator(
                day.dayOfMonth,
                dayNumber == streakRange.startDay,
                dayNumber == streakRange.endDay,
                !(!streakRange.isEnded && currentStreak != null && streakRange.startDay == currentStreak.startDay),
            )
            return
        }
        // date is the pending day from StreakDetailScreen, which is null when the summary already
        // ends today, so this branch only fires while today still has to be completed.
        if (day.date == date) {
            showDayNumber(day.dayOfMonth)
        } else if (day.date == LocalDate.now()) {
            showMissedDay(day.dayOfMonth)
        } else {
            showDayLabel(day.dayOfMonth, day.isCurrentMonth)
        }
    }

    /**
     * Milestone card: background art, a left illustration and a message, each picked by completion
     * state, by time of day and by the summary range length.
     */
    @Composable
    fun showMilestoneCard(modifier: Modifier, startTime: LocalTime, streakRange: StreakRangeData?) {
        Box(modifier = modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(if (viewModel.isTodayCompleted) 2131231811 else 2131231812),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(scaledDp(342f, 375f))
                    .aspectRatio(3.8f)
            )

            // Completion wins over time; otherwise the second image is used only strictly after
            // 20:00, so exactly 20:00:00 still takes the last one.
            Image(
                painter = painterResource(
                    when {
                        viewModel.isTodayCompleted -> 2131231813
                        startTime > LocalTime.of(20, 0) -> 2131231814
                        else -> 2131231815
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(16.5f, 375f))
                    .width(scaledDp(108f, 375f))
                    .aspectRatio(1f),
            )

            // Text area pinned to the right of the card; its size comes from scaledDp against a
            // 375-wide reference, so it scales with screen width.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = scaledDp(12.5f, 375f))
                    .width(scaledDp(238f, 375f))
                    .padding(end = scaledDp(11f, 375f))
                    .aspectRatio(2.6444445f)
            ) {
                // Range length in days (end − start + 1), or 0 when the summary is not loaded or
                // absent.
                val startDay = if (streakRange != null) streakRange.endDay - streakRange.startDay + 1 else 0

                // The branches are checked in order. Completed picks from the first list, evening
                // from the second, a zero-length streak gets one fixed string, and the rest use
                // the third list. Inside a list the entry is length mod 5, so a 7-day streak takes
                // index 2 and the message cycles every five days.
                val message = when {
                    viewModel.isTodayCompleted -> {
                        val messages = listOf(2131953594, 2131953595, 2131953596, 2131953597, 2131953598)
                        // When today is completed and the length is still 0, this takes index 0
                        // and never reaches the startDay == 0 branch below.
                        stringResource(messages[startDay % messages.size])
                    }
                    startTime > LocalTime.MIN.plusHours(20) -> {
                        val messages = listOf(2131953599, 2131953600, 2131953601, 2131953602, 2131953603)
                        stringResource(messages[startDay % messages.size])
                    }
                    // Reached only before or at 20:00 when today is not completed and no streak
                    // length is known.
                    startDay == 0 -> stringResource(2131953604)
                    else -> {
                        val messages = listOf(2131953605, 2131953606, 2131953607, 2131953608, 2131953609)
                        stringResource(messages[startDay % messages.size])
                    }
                }

                Text(
                    text = message,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 2.dp, end = 18.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTextStyles.body,
                )
            }
        }
    }

    /**
     * Highlighted cell for the pending day: an image nudged 1dp left with the day number in orange
     * on top. The parameter holds the day of month to print.
     */
    @Composable
    fun showDayNumber(missedDay: Int) {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(2131231808),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(27.dp)
                    .aspectRatio(1.173913f)
                    .offset(x = (-1).dp)
            )

            Text(
                text = missedDay.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color(255, 150, 0, 255),
                fontSize = 13.sp,
                style = AppTextStyles.body,
            )
        }
    }

    /**
     * Plain day number; offset receives day.isCurrentMonth from showDayCell, so days from
     * neighbouring months shown in the grid are drawn at 20% alpha.
     */
    @Composable
    fun showDayLabel(day: Int, offset: Boolean) {
        Box(modifier = Modifier.fillMaxSize()) {
            Text(
                text = day.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = if (offset) Color(16, 15, 13, 255) else Color(16, 15, 13, 255).copy(alpha = 0.2f),
                fontSize = 13.sp,
                style = AppTextStyles.body,
            )
        }
    }

    /**
     * Month calendar card with previous/next arrows and a Sunday-first grid whose cells are
     * coloured from viewModel.streakRanges. date is the pending day and also sets the latest month
     * the next arrow may reach; selectedMilestone is the summary range passed through to the
     * cells.
     */
    @Composable
    fun showCalendar(date: LocalDate?, selectedMilestone: StreakRangeData?) {
        // Both flags start true, so both arrows work on the first frame until the effect below
        // runs.
        val maxMonthEnabled = remember { mutableStateOf(true) }
        val minMonthEnabled = remember { mutableStateOf(true) }
        // Both are StateFlows on the view model; collecting them here recomposes the header and
        // grid whenever the month changes or the ranges reload.
        val month = viewModel.displayedMonth.collectAsState()
        val status = viewModel.streakRanges.collectAsState()

        // Arrows are dimmed once the shown month reaches the last month that can be browsed
        LaunchedEffect(month.value) {
            // The limit is the month of date, or of today when date is null. Example: date
            // 2024-05-20 gives 2024-05, so next works while April is shown and stops at May.
            val lastMonth = java.time.YearMonth.from(date ?: LocalDate.now())
            maxMonthEnabled.value = month.value.isBefore(lastMonth)
            // The previous arrow is reset to enabled on every month change, so backward browsing
            // has no lower bound here.
            minMonthEnabled.value = true
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2541806f)
                .padding(horizontal = scaledDp(16, 375))
                .background(Color.White, shape = RoundedCornerShape(16.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // The same drawable serves as both arrows; rotating by 180 degrees turns it into
                // the previous-month arrow.
                Image(
                    painter = painterResource(R.drawable.timer_settings_icon_00a0),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 28.dp)
                        .rotate(180f)
                        .alpha(if (minMonthEnabled.value) 1f else 0.5f)
                        .debouncedClickable(onClick = { if (minMonthEnabled.value) viewModel.showPreviousMonth() })
                )

                Spacer(modifier = Modifier.weight(1f))

                // Title is the full month name in LocaleUtils.getSupportedLocale() followed by the
                // year number.
                val ym = month.value
                Text(
                    text = "${ym.month.getDisplayName(TextStyle.FULL, LocaleUtils.getSupportedLocale())} ${ym.year}",
                    modifier = Modifier,
                    style = AppTextStyles.subtitle.copy(color = Color.Black, fontSize = 16.sp),
                )

                Spacer(modifier = Modifier.weight(1f))

                // The click is debounced and also gated on maxMonthEnabled, so a dimmed arrow does
                // nothing when tapped.
                Image(
                    painter = painterResource(R.drawable.timer_settings_icon_00a0),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 28.dp)
                        .alpha(if (maxMonthEnabled.value) 1f else 0.5f)
                        .debouncedClickable(onClick = { if (maxMonthEnabled.value) viewModel.showNextMonth() })
                )
            }

            // weight(1f) lets the grid take whatever height the fixed aspect ratio leaves after
            // the header row.
            MonthCalendar(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 16.dp)
                    .weight(1f),
                month.value,
                WeekDay.Sunday,
            ) { day ->
                val dayNumber = DateUtils.run { day.date.toDayIndex() }
                // A linear scan per cell; if ranges overlap, the first matching one in list order
                // decides the cell's look, and null means the day is in no range.
                val range = status.value.firstOrNull { dayNumber in it.startDay..it.endDay }
                showDayCell(day, range, date, selectedMilestone)
            }
        }
    }

    /**
     * Root screen. It loads the summary range once, starts a one-minute clock and the card
     * entrance animation, then lays out a scrolling column under a fixed top bar. The sections
     * between the milestone card and the bottom button come from the config module list, in that
     * list's order.
     */
    @Composable
    fun StreakDetailScreen() {
        // Today's day index, recomputed on each recomposition; it is compared with the range's
        // endDay to find the pending day.
        val today = DateUtils.getTodayIndex()
        val streakRange = remember { mutableStateOf<StreakRangeData?>(null) }
        var currentTime by remember { mutableStateOf(LocalTime.now()) }
        val scrollState = rememberScrollState()
        // Pixels in one dp; the header alpha threshold below compares the scroll offset, which is
        // in pixels, against this.
        val density = with(LocalDensity.current) { 1.dp.toPx() }

        LaunchedEffect(Unit) {
            streakRange.value = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true)
        }

        // Both animate from 0 to 1: streakCount drives the card's alpha and dayCount drives its
        // vertical offset.
        val streakCount = remember { Animatable(0f) }
        val dayCount = remember { Animatable(0f) }
        // Fade the milestone card in while it slides up into place
        LaunchedEffect(Unit) {
            // Launched in a child coroutine so the alpha and the offset animations run at the same
            // time rather than one after the other.
            launch { streakCount.animateTo(1f) }
            dayCount.animateTo(1f)
        }

        // Refreshes currentTime every 60 seconds, so images and messages that switch at 20:00
        // update within a minute while the dialog stays open; the loop ends when the composition
        // leaves and the effect is cancelled.
        LaunchedEffect(Unit) {
            while (isActive) {
                delay(60000)
                currentTime = LocalTime.now()
            }
        }

        // Day that still has to be done to keep the streak going, if any
        val pendingDay = remember {
            // null once the summary's last day is today. While the summary is still null the
            // comparison is false, so today counts as pending until loading finishes.
            derivedStateOf { if (streakRange.value?.endDay == today) null else today }
        }
        // The top bar turns opaque as soon as the content is scrolled
        val headerAlpha = remember {
            // A hard switch rather than a fade: more than 1dp of scroll gives 1, anything less
            // gives 0.
            derivedStateOf { if (scrollState.value > density) 1f else 0f }
        }

        // The outer Box stacks the scrolling content and then the action row, so the row is drawn
        // last and stays on top of the scrolled content.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color(247, 247, 255, 255), RectangleShape)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                showStreakIcon(Modifier.align(Alignment.TopCenter))
                Image(
                    painter = painterResource(if (viewModel.isTodayCompleted) 2131231809 else 2131231810),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .aspectRatio(0.4432624f),
                    contentScale = ContentScale.FillWidth,
                )
                // The top padding clears the action row; the large bottom padding, scaled from a
                // 375-wide reference, adds scroll room below the last item.
                Column(
                    modifier = Modifier.padding(top = 76.dp, bottom = scaledDp(420f, 375f))
                ) {
                    showStreakHeader(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 50.dp),
                        streakRange.value,
                        currentTime
                    )

                    showMilestoneCard(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 40.dp)
                            .offset(y = ((1f - dayCount.value) * 60f).dp)
                            .alpha(streakCount.value),
                        currentTime,
                        streakRange.value
                    )

                    // The config decides which sections appear and in what order. Keys other than
                    // the two checked here are skipped, and a key listed twice renders its section
                    // twice.
                    for (skillstreak in StreakStore.loadStreakConfig().streakMainPage.module) {
                        if (skillstreak == "streak_calendar") {
                            Text(
                                text = stringResource(2131953648),
                                modifier = Modifier.padding(start = 20.dp, top = 38.dp, bottom = 15.dp),
                                color = Color(22, 22, 26, 255),
                                fontSize = 15.sp,
                                style = AppTextStyles.title,
                            )

                            // Converts the pending day index to a date for showCalendar, or passes
                            // null when today is already covered.
                            val month = pendingDay.value?.let { DateUtils.dayIndexToLocalDate(it) }
                            showCalendar(month, streakRange.value)
                        }

                        // The goal section needs the module key, a non-zero aimStreak and
                        // goalPicker in the config; loadStreakConfig is called again here for each
                        // module.
                        if (skillstreak == "streakgoal_challenge" && StreakStore.aimStreak != 0 && StreakStore.loadStreakConfig().goalPicker) {
                            Text(
                                text = stringResource(2131953632),
                                modifier = Modifier.padding(start = 20.dp, top = 38.dp, bottom = 15.dp),
                                color = Color(22, 22, 26, 255),
                                fontSize = 15.sp,
                                style = AppTextStyles.title,
                            )
                            showStreakSummary(currentTime)
                        }
                    }

                    // Closes the dialog from the bottom button.
                    StreakBottomButton(Modifier.padding(top = 40.dp)) { dismiss() }
                }

                // The firework animation is placed inside the scrolling Box after the column, so
                // it draws over the top of the content and scrolls away with it.
                if (viewModel.isTodayCompleted) {
                    LottieAsset(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        "Lotties/Streak/Firework/data.json",
                        null,
                        true
                    )
                }
            }

            // Receives the scroll-driven alpha so the bar background and its dark copies appear
            // together once the content has scrolled.
            showActionRow(opacity = headerAlpha.value, onBack = { dismiss() })
        }
    }

    /**
     * One day inside a streak range: a 27dp orange circle with orange connectors to the left and
     * right. Each connector is hidden at the corresponding end of the range, so consecutive days
     * join into one bar. The arguments arrive positionally from showDayCell, as noted there.
     */
    @Composable
    fun showDayIndicator(day: Int, isProtectedDay: Boolean, isStartDay: Boolean, isEndDay: Boolean) {
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(27.dp)
                    .fillMaxWidth()
            ) {
                // Left connector; it is transparent when isProtectedDay is true, which showDayCell
                // sets for the range's first day.
                Box(
                    modifier = Modifier
                        .height(27.dp)
                        .weight(1f)
                        .background(if (isProtectedDay) Color.Transparent else Color(255, 150, 0, 255), RectangleShape)
                )
                // Corners are rounded only on the sides where a connector is hidden, so a one-day
                // range (both flags true) gives a full circle.
                Box(
                    modifier = Modifier
                        .size(27.dp)
                        .background(
                            Color(255, 150, 0, 255),
                            shape = RoundedCornerShape(
                                topStart = if (isProtectedDay) 100.dp else 0.dp,
                                topEnd = if (isStartDay) 100.dp else 0.dp,
                                bottomEnd = if (isStartDay) 100.dp else 0.dp,
                                bottomStart = if (isProtectedDay) 100.dp else 0.dp,
                            )
                        )
                )
                // Right connector; it is transparent when isStartDay is true, which showDayCell
                // sets for the range's last day.
                Box(
                    modifier = Modifier
                        .height(27.dp)
                        .weight(1f)
                        .background(if (isStartDay) Color.Transparent else Color(255, 150, 0, 255), RectangleShape)
                )
            }

            Text(
                text = day.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 13.sp,
                style = AppTextStyles.body,
            )

            // The small overlay image appears only on a first day that is not also the last day,
            // and only when the fourth argument is false, which is the unended range matching the
            // selected milestone.
            if (!isStartDay && isProtectedDay && !isEndDay) {
                Box(
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.Center)
                ) {
                    Image(
                        painter = painterResource(2131231830),
                        contentDescription = null,
                        modifier = Modifier
                            .width(12.dp)
                            .aspectRatio(0.93333334f)
                            .align(Alignment.TopStart)
                            .offset((-5).dp, (-3).dp)
                    )
                }
            }
        }
    }

    /**
     * Header with an illustration, the streak length in large outlined digits, and a caption. The
     * digits and caption are orange when today is completed and grey otherwise.
     */
    @Composable
    fun showStreakHeader(modifier: Modifier, streakRange: StreakRangeData?, currentTime: LocalTime) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    when {
                        // Here the evening image needs 20:00 or later, while the milestone card's
                        // evening branch needs strictly after 20:00, so the two differ during the
                        // 20:00 minute.
                        viewModel.isTodayCompleted -> 2131231816
                        currentTime < LocalTime.MIN.plusHours(20) -> 2131231821
                        else -> 2131231822
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .aspectRatio(1.1f)
            )

            // Shows end − start + 1, or 0 with no summary; the 12dp outline width is converted to
            // whole pixels for OutlinedText.
            OutlinedText(
                Modifier,
                (if (streakRange != null) streakRange.endDay - streakRange.startDay + 1 else 0).toString(),
                AppTextStyles.display.copy(color = Color.White, fontSize = 60.sp),
                with(LocalDensity.current) { 12.dp.toPx() }.toInt(),
                if (viewModel.isTodayCompleted) Color(0xFFFF964C) else Color(119, 119, 119, 255)
            )

            Text(
                text = stringResource(2131952028),
                color = if (viewModel.isTodayCompleted) Color(0xFFFF964C) else Color(119, 119, 119, 255),
                fontSize = 19.sp,
                style = AppTextStyles.subtitle,
            )
        }
    }

    /**
     * Grey circle for the real today when it is outside any range and is not the pending day.
     */
    @Composable
    fun showMissedDay(missedDay: Int) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Empty weighted boxes on both sides mirror showDayIndicator's row, so this circle
            // sits in the same place as range circles.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(27.dp)
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .height(27.dp)
                        .weight(1f)
                )
                Box(
                    modifier = Modifier
                        .size(27.dp)
                        .background(Color.Black.copy(alpha = 0.1f), shape = RoundedCornerShape(100.dp))
                )
                Box(
                    modifier = Modifier
                        .height(27.dp)
                        .weight(1f)
                )
            }

            Text(
                text = missedDay.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 13.sp,
                style = AppTextStyles.body,
            )
        }
    }

    /**
     * Top bar with a back arrow and a title, each drawn twice: a base copy coloured by completion
     * state and a black copy whose alpha follows opacity. At opacity 1 the black copies fully
     * cover the base ones.
     */
    @Composable
    fun showActionRow(
        onBack: () -> Unit,
        opacity: Float,
    ) {
        // The background alpha follows the same opacity, so the bar turns solid exactly when the
        // dark copies appear.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(247, 247, 255, 255).copy(alpha = opacity), RectangleShape)
                .padding(vertical = 22.dp)
        ) {
            // Light copy underneath, dark copy on top that fades in with the bar background
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .noRippleClickable(onClick = { onBack() }),
                colorFilter = ColorFilter.tint(if (viewModel.isTodayCompleted) Color.White else Color.Black)
            )

            Text(
                text = stringResource(2131953610),
                modifier = Modifier.align(Alignment.Center),
                color = if (viewModel.isTodayCompleted) Color.White else Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.title,
            )

            // Both arrow copies carry the same click handler, so the back action works whichever
            // copy takes the touch.
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .noRippleClickable(onClick = { onBack() }),
                colorFilter = ColorFilter.tint(Color.Black.copy(alpha = opacity))
            )

            Text(
                text = stringResource(2131953610),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black.copy(alpha = opacity),
                fontSize = 16.sp,
                style = AppTextStyles.title,
            )
        }
    }
}
