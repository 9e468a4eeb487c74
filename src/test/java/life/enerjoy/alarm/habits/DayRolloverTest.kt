package life.enerjoy.alarm.habits

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.SystemClock
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.widget.SmallWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.TimeZone

/**
 * The day rollover. The app's start armed the refresh for the next midnight; the phone's clock is
 * set to a minute before a midnight (it sends TIME_SET, which TimeChangeReceiver takes) while a habit done
 * that day shows done on the widget. At midnight the refresh (TaskRunnable 27) gives the habit the new
 * day's open record and redraws the widget with it.
 */
@RunWith(RobolectricTestRunner::class)
// the habit store and its day count read the test's clock (SystemClock), as the phone's own clock
@Config(qualifiers = "en-rGB", instrumentedPackages = ["app.util3", "app.habit3"])
class DayRolloverTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    private fun mark(id: Int) = shadowOf(widgets.getViewFor(id).findViewById<ImageView>(R.id.widget_row_1_check).drawable).createdFromResId

    private fun await(what: String, done: () -> Boolean) {
        repeat(500) { if (done()) return; Screen.idle(); Thread.sleep(20) }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun atMidnightTheDoneHabitGetsTheNewDaysOpenRecord() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        SystemClock.setCurrentTimeMillis(Instant.parse("2027-03-01T23:59:00Z").toEpochMilli())
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED).setPackage(app.packageName))
        val day = DateUtils.getTodayIndex()
        HabitRoutineRepository.addHabit(RoomHabit(7L, "custom", 0L, "[]", day, 0, "{\"u\":1,\"i\":1}", "", -1, 0, "", "Drink water", "#3f7fdf",
            0, System.currentTimeMillis(), 0, false, null, null, 0))
        val id = widgets.createWidget(SmallWidgetProvider::class.java, R.layout.widget_habit_small)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_row_1_check).performClick()
        await("the habit done") { HabitRoutineRepository.getRecord(day, 7L)?.statusCode == 1 && mark(id) == R.drawable.widget_check_done }
        AppStart.idleFor(61_000)
        assertEquals(day + 1, DateUtils.getTodayIndex())
        await("the new day's record on the widget") { HabitRoutineRepository.getRecord(day + 1, 7L) != null && mark(id) == R.drawable.widget_check_todo }
        assertEquals(0, HabitRoutineRepository.getRecord(day + 1, 7L)!!.statusCode)
        assertTrue(HabitRoutineRepository.getRecord(day, 7L)!!.statusCode == 1)
    }

    @After
    fun close() = AppStart.close()
}
