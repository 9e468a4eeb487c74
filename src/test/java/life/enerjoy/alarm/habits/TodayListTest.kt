package life.enerjoy.alarm.habits

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import gdpr.consent.GdprConsent
import habits.HabitFactory
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Routine tab's today list, opened from the start with one habit of today (a new process per test class). */
object TodayList {
    lateinit var activity: life.enerjoy.alarm.main.MainActivity

    fun open(id: Long, name: String, startTime: Int = -1): String {
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = id, originID = id, name = name, weight = 1, startTime = startTime))
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        activity = AppStart.launch().get()
        Screen.idle()
        Screen.click("✕") // the app-open subscribe offer
        assertTrue(Screen.click("Routine"))
        var shown = settle()
        for (i in 0 until 20) if (!shown.contains("\"$name\"")) shown = settle()
        return shown
    }

    fun settle(): String {
        AppStart.idleFor(1000)
        // the day page loads its habits off the main thread
        repeat(4) { Thread.sleep(100); Screen.windows().forEach(::layout); AppStart.idleFor(100) }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun roots(): List<RootForTest> {
        val roots = ArrayList<RootForTest>()
        fun find(v: View) { if (v is RootForTest) roots.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        Screen.windows().forEach(::find)
        return roots
    }

    /** Turns the day pager to [page] as swipes would (its own go-to-page action). */
    fun turnPager(page: Int): Boolean {
        val pager = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull {
            it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) && it.config.contains(SemanticsActions.ScrollToIndex)
        } ?: return false
        pager.config[SemanticsActions.ScrollToIndex].action?.invoke(page)
        Screen.idle()
        return true
    }

    fun longPress(label: String): Boolean {
        for (root in roots()) {
            var n: SemanticsNode? = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } } ?: continue
            while (n != null && !n.config.contains(SemanticsActions.OnLongClick)) n = n.parent
            n?.config?.get(SemanticsActions.OnLongClick)?.action?.invoke() ?: continue
            Screen.idle()
            return true
        }
        return false
    }
}

/** A tap on a habit of the today list marks it done (the banner counts it), a second tap undoes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitDoneTest {
    @Test
    fun aTapOnAHabitMarksItDoneAndAgainUndone() {
        val id = 5151L
        val list = TodayList.open(id, "Read")
        assertTrue(list, list.contains("\"Read\""))
        assertTrue(Screen.click("Read"))
        assertTrue(TodayList.settle().contains("\"1 of 1 done\""))
        assertEquals(1, HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), id)!!.statusCode)
        assertTrue(Screen.click("Read"))
        TodayList.settle()
        assertEquals(0, HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), id)!!.statusCode)
    }

    @After
    fun close() = AppStart.close()
}

/** A long press on a habit of the today list opens the delete dialog; Delete removes the habit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitDeleteTest {
    @Test
    fun aLongPressOnAHabitDeletesItThroughTheDeleteDialog() {
        val id = 5152L
        TodayList.open(id, "Walk")
        assertTrue(TodayList.longPress("Walk"))
        val dialog = TodayList.settle()
        assertTrue(dialog, dialog.contains("\"Delete this habit?\""))
        assertTrue(Screen.click("Delete"))
        val after = TodayList.settle()
        assertNull(HabitRoutineRepository.getHabitById(id))
        assertTrue(after, !after.contains("\"Walk\""))
    }

    @After
    fun close() = AppStart.close()
}

/** A day of the today list's week strip opens that day: the header names it and the day pager shows its habits (a one-off habit only on its own day); a day past the pager's last page is not chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class TodayWeekStripTest {
    @Test
    fun aDayOfTheWeekStripShowsThatDaysHabits() {
        val today = java.time.LocalDate.now()
        val firstDay = if (HabitRoutineRepository.weekStartOnMon) java.time.DayOfWeek.MONDAY else java.time.DayOfWeek.SUNDAY
        val weekEnd = today.minusDays(((today.dayOfWeek.value - firstDay.value + 7) % 7).toLong()).plusDays(6)
        val other = if (today == weekEnd) today.minusDays(1) else today.plusDays(1)
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 5161L, originID = 5161L, name = "Dentist", weight = 2,
            startDate = other.toEpochDay().toInt(), repeatConfig = "{\"u\":0,\"i\":1}"))
        val list = TodayList.open(5160L, "Read")
        assertTrue(list, !list.contains("\"Dentist\""))
        assertTrue(Screen.click(other.dayOfMonth.toString()))
        val title = other.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + " " + other.dayOfMonth
        var page = TodayList.settle()
        for (i in 0 until 20) if (!page.contains("\"$title\"") || !page.contains("\"Dentist\"")) page = TodayList.settle()
        assertTrue(page, page.contains("\"$title\"") && page.contains("\"Dentist\""))
    }

    @Test
    fun aDayOfTheStripPastTheDayPagersLastPageIsNotChosen() {
        val last = java.time.LocalDate.now().plusDays(home.HomeScreenFragment.DAYS_AHEAD.toLong())
        // the strip shows days after the last page: its week ends on a Saturday when it starts on Sunday, else on a Sunday
        HabitRoutineRepository.weekStartOnMon = last.dayOfWeek == java.time.DayOfWeek.SATURDAY
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 5163L, originID = 5163L, name = "Dentist", weight = 2,
            startDate = last.toEpochDay().toInt(), repeatConfig = "{\"u\":0,\"i\":1}"))
        TodayList.open(5162L, "Read")
        assertTrue(TodayList.turnPager(home.HomeScreenFragment.DAYS_BACK + home.HomeScreenFragment.DAYS_AHEAD))
        fun title(day: java.time.LocalDate) = day.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + " " + day.dayOfMonth
        var page = TodayList.settle()
        for (i in 0 until 20) if (!page.contains("\"${title(last)}\"") || !page.contains("\"Dentist\"")) page = TodayList.settle()
        assertTrue(page, page.contains("\"${title(last)}\"") && page.contains("\"Dentist\""))
        assertTrue(Screen.click(last.plusDays(1).dayOfMonth.toString()))
        page = TodayList.settle()
        assertTrue(page, page.contains("\"${title(last)}\"") && !page.contains("\"${title(last.plusDays(1))}\"") && page.contains("\"Dentist\""))
    }

    @After
    fun close() = AppStart.close()
}
