package life.enerjoy.alarm.habits

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.RoutineSharingFragment
import androidx.compose.ui.state.ToggleableState
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import alarm.schedule.repeat.RepeatConfig
import java.time.LocalDateTime
import java.time.ZoneId
import habits.HabitFactory
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.account.ProfileTabTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Routine tab's options menu, opened from the start with one habit ("More" in the tab's header). */
object RoutineOptions {
    fun open(id: Long, name: String): String {
        TodayList.open(id, name)
        assertTrue(Screen.click("More"))
        return TodayList.settle()
    }

    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the switch on the row that shows [label]. */
    fun toggle(label: String): Boolean {
        val row = Screen.windows().flatMap(::roots).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }?.parent ?: return false
        val switch = nodes(row).firstOrNull { it.config.contains(SemanticsActions.OnClick) } ?: return false
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        return true
    }

    /** Ticks the box of the task row that shows [label]. */
    fun tick(label: String): Boolean {
        var row = Screen.windows().flatMap(::roots).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } ?: return false
        while (nodes(row).none { it.config.contains(SemanticsProperties.ToggleableState) }) row = row.parent ?: return false
        nodes(row).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        return true
    }
}

/** The options button opens the routine options menu; Help center opens the help. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class RoutineOptionsMenuTest {
    @Test
    fun theOptionsButtonOpensTheMenuAndItsHelpCenter() {
        val menu = RoutineOptions.open(5161L, "Read")
        listOf("Routine settings", "Manage tasks", "Help center", "Share my routine").forEach {
            assertTrue(menu, menu.contains("\"$it\""))
        }
        assertTrue(Screen.click("Help center"))
        val help = TodayList.settle()
        assertTrue(help, help.contains("\"Help Center\""))
        assertTrue(help, !help.contains("\"Share my routine\""))
    }

    @After
    fun close() = AppStart.close()
}

/**
 * Routine settings (options menu) shows the routines and keeps a switched list option; with "Move completed
 * habits down" on, a ticked habit of the day list moves below the unticked one, and with it off it stays in place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class RoutineSettingsTest {
    private fun switchCompletedDown(): String {
        assertTrue(Screen.click("More"))
        TodayList.settle()
        assertTrue(Screen.click("Routine settings"))
        var page = TodayList.settle()
        for (i in 0 until 10) if (!page.contains("\"2 habits\"")) page = TodayList.settle()
        assertTrue(page, page.contains("\"No tag\"") && page.contains("\"2 habits\""))
        assertTrue(RoutineOptions.toggle("Move completed habits down"))
        TodayList.activity.onBackPressedDispatcher.onBackPressed()
        var list = TodayList.settle()
        for (i in 0 until 10) if (!list.contains("\"Walk\"")) list = TodayList.settle()
        return list
    }

    private fun walkFirst(list: String) = list.indexOf("\"Walk\"") in 0 until list.indexOf("\"Read\"")

    @Test
    fun routineSettingsStoreASwitchAndTheDayListFollowsIt() {
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 5167L, originID = 5167L, name = "Walk", weight = 0))
        val start = TodayList.open(5162L, "Read")
        assertTrue(start, !walkFirst(start))
        switchCompletedDown()
        assertTrue(HabitRoutineRepository.completeDownSort)
        assertTrue(Screen.click("Read"))
        var list = TodayList.settle()
        for (i in 0 until 10) if (!walkFirst(list)) list = TodayList.settle()
        assertTrue(list, walkFirst(list))
        list = switchCompletedDown()
        assertTrue(!HabitRoutineRepository.completeDownSort)
        assertTrue(list, list.contains("✓") && !walkFirst(list))
    }

    @After
    fun close() = AppStart.close()
}

/** Manage tasks (options menu) lists the tasks in the first commit's rows (repeat line, tick box); Tags gives the ticked task a tag and clears the ticks, select-all then Delete ends them all, and the Habits view lists them no more. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ManageTasksTest {
    @Test
    fun selectedTasksAreTaggedAndAllDeleted() {
        val id = 5163L
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 5166L, originID = 5166L, name = "Walk", weight = 1))
        RoutineOptions.open(id, "Stretch")
        assertTrue(Screen.click("Manage tasks"))
        var page = TodayList.settle()
        for (i in 0 until 10) if (!page.contains("\"Walk\"")) page = TodayList.settle()
        assertTrue(page, page.contains("\"Manage tasks\"") && page.contains("\"Stretch\"") && page.contains("\"Repeats "))
        assertTrue(RoutineOptions.tick("Stretch"))
        TodayList.settle()
        assertTrue(Screen.click("Tags"))
        val sheet = TodayList.settle()
        val tag = HabitRoutineRepository.buildTagList(null).first().name
        assertTrue(sheet, sheet.contains("\"Edit tag\"") && Screen.click(tag))
        assertTrue(Screen.click("Confirm"))
        TodayList.settle()
        assertEquals(tag, HabitRoutineRepository.getHabitById(id)!!.tag)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        val boxes = Screen.windows().flatMap(RoutineOptions::roots).flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsProperties.ToggleableState) }
        // the tag given, no task stays ticked (as after Delete)
        assertTrue(boxes.none { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On })
        // the top bar's select-all box (the bar is drawn after the rows)
        val box = boxes.last()
        box.config[SemanticsActions.OnClick].action!!.invoke()
        TodayList.settle()
        assertTrue(Screen.click("Delete"))
        TodayList.settle()
        assertEquals(listOf(-1, -1), listOf(id, 5166L).map { HabitRoutineRepository.getHabitById(it)!!.endDate })
        // back on the Routine tab, its Habits view lists no deleted habit
        TodayList.activity.onBackPressedDispatcher.onBackPressed()
        TodayList.settle()
        assertTrue(Screen.click("Habits"))
        val habits = TodayList.settle()
        assertTrue(habits, !habits.contains("\"Stretch\"") && !habits.contains("\"Walk\""))
    }

    @After
    fun close() = AppStart.close()
}

/**
 * Share my routine (options menu) opens the sharing screen with today's habits (not one that starts tomorrow); its
 * tag sheet keeps one tag's habits; Save puts the image in Pictures, Share sends it. A screenshot on the Routine tab opens it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ShareRoutineTest {
    @Test
    fun shareMyRoutineFiltersByTagThenSavesAndSendsTheImage() {
        HabitRoutineRepository.addCustomTag("Work")
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 5167L, originID = 5167L, name = "Email", weight = 1, tag = "Work"))
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = 5168L, originID = 5168L, name = "Dentist", weight = 1,
            startDate = DateUtils.getTodayIndex() + 1, repeatConfig = HabitRoutineRepository.getGson().toJson(RepeatConfig(unit = 0))))
        RoutineOptions.open(5164L, "Read")
        assertTrue(Screen.click("Share my routine"))
        TodayList.settle()
        val sharing = TodayList.activity.supportFragmentManager.findFragmentByTag(RoutineSharingFragment::class.java.name) as RoutineSharingFragment
        fun shown() = RoutineOptions.roots(sharing.binding!!).flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(shown().toString(), shown().containsAll(listOf("Read", "Email")) && !shown().contains("Dentist"))
        assertTrue(Screen.click("All"))
        val sheet = TodayList.settle()
        assertTrue(sheet, sheet.contains("\"Work\""))
        assertTrue(Screen.click("Work"))
        TodayList.settle()
        assertTrue(shown().toString(), shown().contains("Email") && !shown().contains("Read"))
        assertTrue(Screen.click("Save"))
        TodayList.settle()
        val row = shadowOf(TodayList.activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertTrue(row.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("my_routine_\\d+\\.png")))
        assertEquals("Saved to Pictures", ShadowToast.getTextOfLatestToast())
        assertTrue(Screen.click("Share"))
        TodayList.settle()
        val send = shadowOf(TodayList.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aScreenshotOnTheRoutineTabOpensTheSharingScreen() {
        TodayList.open(5169L, "Read")
        val resolver = TodayList.activity.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val taken = LocalDateTime.of(2026, 12, 20, 2, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // a new screenshot in the media store, which tells its observers
        resolver.insert(uri, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_20261220-021500.png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots")
            put(MediaStore.Images.Media.DATE_TAKEN, taken)
        })
        resolver.notifyChange(uri, null)
        TodayList.settle()
        assertNotNull(TodayList.activity.supportFragmentManager.findFragmentByTag(RoutineSharingFragment::class.java.name))
    }

    @After
    fun close() = AppStart.close()
}

/** The settings page's Reset routines row opens the reset dialog; Reset clears the habits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class RoutineResetTest : ProfileTabTest() {
    @Test
    fun resetClearsTheHabits() {
        val id = 5165L
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = id, originID = id, name = "Read", weight = 1))
        assertNotNull(HabitRoutineRepository.getHabitById(id))
        // the row lies below the first screen of the settings list
        if (!tap("Settings").contains("\"Reset routines\"")) Screen.windows().flatMap(RoutineOptions::roots)
            .flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.ScrollBy) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
        show()
        val dialog = tap("Reset routines")
        assertTrue(dialog, dialog.contains("\"Reset routine?\""))
        tap("Confirm")
        for (i in 0 until 20) if (HabitRoutineRepository.getHabitById(id) != null) show()
        assertEquals(null, HabitRoutineRepository.getHabitById(id))
        assertTrue(!show().contains("\"Reset routine?\""))
    }
}
