package life.enerjoy.alarm.guide

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.model.extra.OpType
import app.guide2.ExtendRoutineOptions
import app.habit3.HabitRoutineRepository
import alarm.schedule.repeat.ReminderData
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomHabit
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With the guide's paywall step done, the guide's last answer leads to the extend guide (…910): its intro, its chapters, then the main screen; the routine chosen there is the first habit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ExtendGuideTest {
    @Test
    fun guideEndGoesThroughTheExtendGuideToTheMainScreen() {
        GdprConsent.setGrantedState(true)
        GuideStorage.isGuideSubscribeFinish = true
        val activity = AppStart.launch().get()
        Screen.idle()
        // the last question's answer (its handler: GuideFragment.finishGuide, DispatchLambda 20)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        (host.childFragmentManager.fragments.first() as GuideFragment).finishGuide(OpType.PrimaryGoal)
        Screen.idle()
        assertEquals(R.id.guide_extend, AppStart.destination(activity))
        assertTrue(Screen.click("Continue"))
        assertEquals(R.id.guide_extend_add_task, AppStart.destination(activity))
        // the chapters, a routine chosen on its page, to the last one (21 days), which opens the main screen
        val routine = ApplicationProvider.getApplicationContext<Context>().getString(ExtendRoutineOptions.options[1].title)
        var pages = 0
        while (AppStart.destination(activity) != R.id.main && pages++ < 12) {
            AppStart.idleFor(500)
            if (Screen.dump().contains(routine) && GuideStorage.currentExtendRoute == "ChooseRoutine") Screen.click(routine)
            assertTrue(Screen.click("Continue"))
        }
        AppStart.idleFor(500)
        assertEquals(R.id.main, AppStart.destination(activity))
        assertEquals(9, pages)
        assertEquals("TwentyOneDays", GuideStorage.currentExtendRoute)
        assertTrue(GuideStorage.isGuideExtendFinish)
        // the chosen routine is the first habit (HabitRecordCreator, run when the reminder page is done), with the reminder at 08:00
        var habit: RoomHabit? = null
        for (i in 0 until 50) {
            habit = HabitRoutineRepository.getAllHabits().firstOrNull { it.habitTypeID == "Habit_0004" } ?: continue.also { Thread.sleep(100) }
            break
        }
        assertEquals(routine, habit!!.name)
        assertEquals(ReminderData(true, LocalTime.of(8, 0)), HabitRoutineRepository.getReminderTime(habit.habitID))
    }

    @After
    fun close() = AppStart.close()
}
