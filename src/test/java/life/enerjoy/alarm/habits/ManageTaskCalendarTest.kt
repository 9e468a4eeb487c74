package life.enerjoy.alarm.habits

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.guide.GuideStorage
import app.task.dialogs.ManageTaskCalendarDialog
import app.util3.DateUtils
import gdpr.consent.GdprConsent
import java.time.LocalDate
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.ColorScheme

/**
 * The manage-tasks calendar (ManageTaskCalendarDialog; nothing in the first commit shows it, so the test
 * does): the first commit's month header and day grid; the picked day (today at first) sits on the accent
 * circle, a tap on a later day moves it there, a tap on a day before today does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ManageTaskCalendarTest {
    private fun nodes() = Screen.windows().flatMap(RoutineOptions::roots).flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** The days (of 1..n) drawn on the accent: the colour of the circle box beside each day's label. */
    private fun picked(): List<Int> = RoutineOptions.roots(Screen.windows().last())
        .flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { text(it).toIntOrNull() != null }.filter { n ->
        val circle = (n.layoutInfo as SemanticsInfo).parentInfo?.childrenInfo?.firstOrNull()
        circle != null && circle.getModifierInfo().map { it.modifier }.any { m ->
            m.javaClass.simpleName == "BackgroundElement" &&
                Color((m.javaClass.getDeclaredField("color").apply { isAccessible = true }.get(m) as Long).toULong()) == ColorScheme.PURPLE.color
        }
    }.map { text(it).toInt() }

    @Test
    fun theMonthGridShowsAndAPickedDayMovesTheAccent() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        ManageTaskCalendarDialog().show(activity.supportFragmentManager, "calendar")
        TodayList.settle()
        val now = LocalDate.now()
        assertTrue(Screen.dump(), nodes().any { text(it) == with(DateUtils) { now.format("MMM, yyyy") } })
        // the month's days, each a label of the day grid
        assertTrue((1..now.lengthOfMonth()).all { d -> nodes().any { text(it) == "$d" } })
        assertEquals(listOf(now.dayOfMonth), picked())
        if (now.dayOfMonth > 1) {
            assertTrue(Screen.click("1"))
            assertEquals(listOf(now.dayOfMonth), picked())
        }
        if (now.dayOfMonth < now.lengthOfMonth()) {
            assertTrue(Screen.click("${now.dayOfMonth + 1}"))
            assertEquals(listOf(now.dayOfMonth + 1), picked())
        }
    }

    @After
    fun close() = AppStart.close()
}
