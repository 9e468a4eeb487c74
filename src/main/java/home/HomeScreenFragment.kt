package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import alarm.schedule.dao.LambdaAdapter
import app.actions.ScreenshotDetector
import app.barcode.BarcodeWriter
import app.compose.compose
import alarm.habit.edit.habitDeleteCoroutine
import app.habit3.HabitRoutineRepository
import app.ui.callbacks.ComposeLambda2
import app.ui.callbacks.DispatchLambda
import app.gallery.MediaObserverLambda
import app.dispatch.StateSetterLambda
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import app.util3.DateUtils.toDayIndex
import base.BaseFragment
import app.gallery.RoutineViewModel
import app.scopes.appViewModels
import habit.model.HabitItemData
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * The home screen: a header with the Today/Habits switcher, a banner with the chosen day's
 * progress, a strip of the chosen day's week, a pager of days (each the day's habits, tapped to mark
 * done or undone) and the add button. Its body is ComposeLambda2 kind 20; the pieces below are
 * called from it in the lowered form (modifier, composer, changed flags).
 */
class HomeScreenFragment : BaseFragment() {

    /** The day shown. */
    val selectedDate = mutableStateOf(LocalDate.now())

    /** The chosen day as a day index: the add button creates tasks for it. */
    val selectedDay: MutableState<Any?> = mutableStateOf(DateUtils.getTodayIndex())

    /** Which view is shown ([HomeView.index]). */
    val selectedTab = mutableIntStateOf(HomeView.TODAY.index())

    /** Bumped by [refresh]; day pages reload when it changes. */
    val dataVersion = mutableIntStateOf(0)

    /** Every habit, for the Habits view. */
    val allHabits = mutableStateOf<List<RoomHabit>>(emptyList())

    /** The chosen day's habits, for the banner. */
    val dayItems = mutableStateOf<List<HabitItemData>>(emptyList())

    /** Offers to share the routine when a screenshot is taken while the screen is shown. */
    val screenshotDetector by lazy { ScreenshotDetector(requireContext()) }

    override fun getScreenName(): String = "HomeScreen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        return BarcodeWriter.createComposeView(
            requireContext(),
            composableLambdaInstance(1902546207, true, ComposeLambda2(this, 20)) as @Composable () -> Unit,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A joined challenge's start turns the list to the day its habits start (each day delivered once, LambdaAdapter 20).
        val turn = Observer<Int> { selectDate(DateUtils.dayIndexToLocalDate(it)) }
        RoutineViewModel.wellHubEvents.observe(viewLifecycleOwner) { LambdaAdapter(20, RoutineViewModel.wellHubEvents, turn).invoke(it) }
    }

    // The screenshot observers are registered while the screen is shown (MediaObserverLambda 0) and unregistered after (1).
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(block = MediaObserverLambda(screenshotDetector, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPause() {
        lifecycleScope.launch(block = MediaObserverLambda(screenshotDetector, null, 1) as suspend CoroutineScope.() -> Unit)
        super.onPause()
    }

    fun currentTab(): Int = selectedTab.intValue

    /** A preview of the home screen (argument "preview") shows the banner on every view. */
    fun isPreviewing(): Boolean = arguments?.getBoolean("preview", false) ?: false

    fun selectTab(tab: HomeView) {
        selectedTab.intValue = tab.index()
    }

    /** Chooses a day that the day pager has ([DAYS_BACK] before today to [DAYS_AHEAD] after); another day is not chosen. */
    fun selectDate(date: LocalDate) {
        val today = LocalDate.now()
        if (date == selectedDate.value || date !in today.minusDays(DAYS_BACK.toLong())..today.plusDays(DAYS_AHEAD.toLong())) return
        selectedDate.value = date
        selectedDay.value = date.toDayIndex()
        viewLifecycleOwner.lifecycleScope.launch { refresh() }
    }

    /** Reloads the habits (not the deleted ones) and the chosen day's list. */
    suspend fun refresh() {
        val day = selectedDate.value.toDayIndex()
        val (habits, items) = withContext(Dispatchers.IO) {
            HabitRoutineRepository.getAllHabits().filter { it.endDate != -1 } to loadDay(day)
        }
        allHabits.value = habits
        dayItems.value = items
        dataVersion.intValue += 1
    }

    /** Shared with the dialogs the screen opens (the goal timer). */
    val routineViewModel: RoutineViewModel by appViewModels()

    /**
     * Marks a habit of a day done, or undone when it was done. Completing a timed goal opens the goal
     * timer instead (the first-commit toggle, ScreenLambda kind 13), which completes it when the time is up.
     */
    fun toggle(item: HabitItemData) {
        if (!item.isFinished() && item.isTimerMode()) {
            routineViewModel.showTaskTimer(item, "homepage") { complete(item) }
            return
        }
        complete(item)
    }

    private fun complete(item: HabitItemData) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { HabitRoutineRepository.completeHabit(item, !item.isFinished()) }
            // On the main thread: it sets the repository's LiveData (and the A1.HomeRefreshTask task refreshes the screen).
            HabitRoutineRepository.notifyDataChanged()
        }
    }

    /**
     * A row's delete (the first-commit list row's onItemDelete, a long press here): habitDeleteCoroutine
     * opens the delete dialog for today or a later day; a past day's record is deleted.
     */
    fun delete(item: HabitItemData) {
        viewLifecycleOwner.lifecycleScope.launch {
            habitDeleteCoroutine(item, { }) { record ->
                withContext(Dispatchers.IO) { HabitRoutineRepository.database.taskRepository.deleteRecord(record.day, record.habitID) }
                HabitRoutineRepository.notifyDataChanged()
                true
            }
        }
    }

    // Lowered-form pieces of the body (ComposeLambda2 kind 20).

    fun Background(modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
        // The screen's effect (DispatchLambda 7): its HABIT_FINISH handlers and screenshot listener, undone on dispose.
        DisposableEffect(screenshotDetector, DispatchLambda(screenshotDetector, 7) as DisposableEffectScope.() -> DisposableEffectResult)
        HomeBackground(modifier ?: Modifier)
    }

    fun Banner(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { DayBanner(modifier) }

    fun Header(modifier: Modifier?, composer: Composer, changed: Int) = composer.compose { HomeHeader(modifier ?: Modifier) }

    fun DateStrip(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { WeekStrip(modifier) }

    fun DayPager(modifier: Modifier, tab: Int, date: LocalDate, composer: Composer, changed: Int) =
        composer.compose { DaysPager(modifier, tab, date) }

    fun AddButton(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { PlusButton(modifier, onClick) }

    @Composable
    private fun HomeBackground(modifier: Modifier) {
        Box(
            modifier.fillMaxSize().background(
                Brush.verticalGradient(listOf(Color(0xFFF1EBFF), Color(0xFFF8F7FC), Color.White))
            )
        )
    }

    @Composable
    private fun HomeHeader(modifier: Modifier) {
        val date by selectedDate
        val today = LocalDate.now()
        Row(
            modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                if (date == today) stringResource(R.string.home_today_title)
                else date.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + date.dayOfMonth,
                modifier = Modifier.weight(1f),
                style = AppTextStyles.bold.copy(color = Color(33, 20, 50), fontSize = 28.sp),
            )
            Row(Modifier.background(Color.White, RoundedCornerShape(18.dp)).padding(3.dp)) {
                HomeView.entries.forEach { tab ->
                    val selected = selectedTab.intValue == tab.index()
                    Text(
                        stringResource(if (tab == HomeView.TODAY) R.string.home_tab_today else R.string.home_tab_habits),
                        modifier = Modifier
                            .background(if (selected) Color(126, 76, 238) else Color.Transparent, RoundedCornerShape(15.dp))
                            .clickable { selectTab(tab) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        style = AppTextStyles.bold.copy(color = if (selected) Color.White else Color(33, 20, 50), fontSize = 13.sp),
                    )
                }
            }
            // The options button (Routine_More_Clicked): the routine options menu.
            Text(
                stringResource(R.string.home_options),
                modifier = Modifier.padding(start = 8.dp).clickable { app.animation4.ActionDispatcher(kotlin.jvm.internal.Ref.ObjectRef<Any?>(), 16).invoke() }
                    .padding(6.dp),
                style = AppTextStyles.bold.copy(color = Color(33, 20, 50), fontSize = 13.sp),
            )
        }
    }

    @Composable
    private fun DayBanner(modifier: Modifier) {
        val items by dayItems
        val done = items.count { it.isFinished() }
        Box(
            modifier.fillMaxWidth().padding(horizontal = 20.dp)
                .background(Color(126, 76, 238), RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(
                stringResource(R.string.home_banner_progress, done, items.size),
                style = AppTextStyles.bold.copy(color = Color.White, fontSize = 15.sp),
            )
        }
    }

    @Composable
    private fun WeekStrip(modifier: Modifier) {
        val date by selectedDate
        val firstDay = if (HabitRoutineRepository.weekStartOnMon) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
        val start = date.minusDays(((date.dayOfWeek.value - firstDay.value + 7) % 7).toLong())
        Row(modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            for (i in 0 until 7) {
                val day = start.plusDays(i.toLong())
                val selected = day == date
                Column(
                    Modifier.width(44.dp)
                        .background(if (selected) Color(126, 76, 238) else Color.Transparent, RoundedCornerShape(14.dp))
                        .clickable { selectDate(day) }
                        .padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val color = if (selected) Color.White else Color(33, 20, 50)
                    Text(
                        day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                        style = AppTextStyles.regular.copy(color = color.copy(alpha = 0.7f), fontSize = 11.sp),
                    )
                    Text(day.dayOfMonth.toString(), style = AppTextStyles.bold.copy(color = color, fontSize = 16.sp))
                }
            }
        }
    }

    /** Pages are days around today ([DAYS_BACK] before it, [DAYS_AHEAD] after); swiping picks the day. */
    @Composable
    private fun DaysPager(modifier: Modifier, tab: Int, date: LocalDate) {
        val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.55f).dp
        if (tab == HomeView.HABITS.index()) {
            val habits by allHabits
            LazyColumn(modifier.fillMaxWidth().heightIn(max = maxHeight)) {
                // A tap edits the habit from the chosen day (StateSetterLambda 10: the edit dialog, or the copy of a pending habit).
                items(habits) { habit ->
                    val item = HabitItemData(if (habit.tag.isEmpty()) emptyList() else habit.tag.split(","), (selectedDay.value as Number).toInt(), habit)
                    HabitRow(habit.name, habit.getColorTheme().color, done = null, onClick = { StateSetterLambda(10, selectedDay).invoke(item) })
                }
            }
            return
        }
        val today = LocalDate.now()
        val pagerState = rememberPagerState(
            initialPage = DAYS_BACK + ChronoUnit.DAYS.between(today, date).toInt().coerceIn(-DAYS_BACK, DAYS_AHEAD),
            pageCount = { DAYS_BACK + DAYS_AHEAD + 1 },
        )
        LaunchedEffect(date) {
            val page = DAYS_BACK + ChronoUnit.DAYS.between(today, date).toInt()
            if (page in 0 until pagerState.pageCount && page != pagerState.currentPage) pagerState.scrollToPage(page)
        }
        // The first page is the chosen day's: only a swipe picks another (a day chosen meanwhile stays).
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.settledPage }.drop(1).collect { page -> selectDate(today.plusDays((page - DAYS_BACK).toLong())) }
        }
        HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth().heightIn(max = maxHeight)) { page ->
            val pageDay = today.plusDays((page - DAYS_BACK).toLong()).toDayIndex()
            val items by produceState(emptyList<HabitItemData>(), pageDay, dataVersion.intValue) {
                value = withContext(Dispatchers.IO) { loadDay(pageDay) }
            }
            if (items.isEmpty()) {
                Text(
                    stringResource(R.string.home_day_empty),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.regular.copy(color = Color(33, 20, 50).copy(alpha = 0.5f), fontSize = 15.sp),
                )
            } else {
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(items) { item ->
                        HabitRow(
                            item.habit.name,
                            item.habit.getColorTheme().color,
                            done = item.isFinished(),
                            onClick = if (item.record != null) ({ toggle(item) }) else null,
                            onLongClick = { delete(item) },
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun HabitRow(name: String, color: Color, done: Boolean?, onClick: (() -> Unit)?, onLongClick: (() -> Unit)? = null) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .then(
                    if (onLongClick != null) Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick ?: {})
                    else if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
                )
                .padding(horizontal = 14.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(14.dp).background(color, CircleShape))
            Text(
                name,
                modifier = Modifier.weight(1f).padding(start = 12.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTextStyles.regular.copy(color = Color(33, 20, 50), fontSize = 16.sp),
            )
            if (done != null) {
                Box(
                    Modifier.size(24.dp).background(if (done) color else Color(33, 20, 50).copy(alpha = 0.1f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    if (done) Text("✓", style = AppTextStyles.bold.copy(color = Color.White, fontSize = 14.sp))
                }
            }
        }
    }

    @Composable
    private fun PlusButton(modifier: Modifier, onClick: () -> Unit) {
        Box(
            modifier.padding(bottom = 24.dp).size(56.dp)
                .background(Color(126, 76, 238), CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text("+", style = AppTextStyles.bold.copy(color = Color.White, fontSize = 28.sp))
        }
        Spacer(Modifier.size(0.dp))
    }

    companion object {
        const val DAYS_BACK = 60
        const val DAYS_AHEAD = 30

        /**
         * A day's habits with their records. A scheduled habit of a day up to today that has no
         * record yet gets one (as the widgets do), so it can be marked done.
         */
        fun loadDay(dayIndex: Int): List<HabitItemData> {
            val records = HabitRoutineRepository.getRecordsOfDay(dayIndex, true)
            var inserted = false
            val items = HabitRoutineRepository.getHabitsForDay(dayIndex).mapNotNull { habit ->
                var record = records.firstOrNull { it.habitID == habit.habitID }
                if (record == null) {
                    if (!habit.isCheckedOn(dayIndex)) return@mapNotNull null
                    if (dayIndex <= DateUtils.getTodayIndex()) {
                        record = HabitRoutineRepository.createRecord(dayIndex, habit)
                        HabitRoutineRepository.database.taskRepository.insertRecordId(record)
                        inserted = true
                    }
                }
                HabitItemData(if (habit.tag.isEmpty()) emptyList() else habit.tag.split(","), dayIndex, habit, record)
            }
            if (inserted) HabitRoutineRepository.getRecordsOfDay(dayIndex, true)
            // "Move completed habits down": finished habits follow the unfinished ones, each part in weight order.
            return if (HabitRoutineRepository.completeDownSort) items.sortedBy { it.isFinished() } else items
        }
    }
}
