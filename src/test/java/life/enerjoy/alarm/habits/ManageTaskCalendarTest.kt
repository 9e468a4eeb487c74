package life.enerjoy.alarm.habits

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The manage-tasks calendar (ManageTaskCalendarDialog; nothing in the first commit shows it, so the test
 * does): the first commit's month header and day grid; the days of the month, today can be tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ManageTaskCalendarTest {
    private fun nodes() = Screen.windows().flatMap(RoutineOptions::roots).flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun theMonthGridShowsAndTodayCanBeTapped() {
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
        assertTrue(Screen.click("${now.dayOfMonth}"))
    }

    @After
    fun close() = AppStart.close()
}
