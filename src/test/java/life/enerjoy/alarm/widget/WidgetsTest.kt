package life.enerjoy.alarm.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.habit3.HabitRoutineRepository
import app.home.MainTab
import app.util3.DateUtils
import gdpr.consent.GdprConsent
import app.guide.GuideStorage
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.widget.LargeWidgetProvider
import life.enerjoy.alarm.schedule.widget.ProgressWidgetProvider
import life.enerjoy.alarm.schedule.widget.SmallWidgetProvider
import life.enerjoy.alarm.schedule.widget.WeeklyWidgetProvider
import life.enerjoy.alarm.schedule.widget.WidgetUpdateAlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/** The home-screen widgets as the launcher places, updates and taps them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class WidgetsTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    private lateinit var main: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Runs the main looper until [done] holds (the widget refresh reads the Glance ids off the main thread). */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Screen.idle()
            Thread.sleep(20)
        }
    }

    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun widgetAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == WidgetUpdateAlarmReceiver::class.java.name }

    @Before
    fun start() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        main = AppStart.launch()
        Screen.idle()
        val habit = RoomHabit(7L, "custom", 0L, "[]", DateUtils.getTodayIndex(), 0, "{\"u\":1,\"i\":1}", "", -1, 0, "", "Drink water", "#3f7fdf",
            0, System.currentTimeMillis(), 0, false, null, null, 0)
        HabitRoutineRepository.addHabit(habit)
        await("today's record of the habit") { HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), 7L) != null }
    }

    @After
    fun close() = AppStart.close()

    private fun rowName(id: Int) = widgets.getViewFor(id).findViewById<TextView>(R.id.widget_row_1_name).text.toString()

    @Test
    fun placedListWidgetShowsTodaysHabitAndItsMarkFinishesIt() {
        // the large and progress widgets list today's pending habit too
        for ((provider, layout) in listOf(LargeWidgetProvider::class.java to R.layout.widget_habit_large, ProgressWidgetProvider::class.java to R.layout.widget_habit_progress))
            assertEquals(provider.simpleName, "Drink water", rowName(widgets.createWidget(provider, layout)))
        val id = widgets.createWidget(SmallWidgetProvider::class.java, R.layout.widget_habit_small)
        assertEquals("Drink water", rowName(id))
        // the row's mark sends the widget-click broadcast to WidgetBroadcastReceiver
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_row_1_check).performClick()
        await("the record finished") { HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), 7L)!!.statusCode == 1 }
    }

    @Test
    fun refreshArmsTheMidnightAlarmWhichRedrawsAndRearms() {
        val id = widgets.createWidget(SmallWidgetProvider::class.java, R.layout.widget_habit_small)
        // a habit change refreshes the widgets (HabitRoutineRepository.notifyDataChanged)
        HabitRoutineRepository.notifyDataChanged()
        await("the widget alarm") { widgetAlarms().isNotEmpty() }
        val alarm = widgetAlarms().single()
        val midnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(midnight, alarm.triggerAtTime)
        // at midnight the alarm fires: the widgets are redrawn and the next alarm is set
        widgets.getViewFor(id).findViewById<TextView>(R.id.widget_row_1_name).text = ""
        alarms.scheduledAlarms.clear()
        alarm.operation!!.send()
        await("the redrawn widget and the next alarm") { rowName(id) == "Drink water" && widgetAlarms().size == 1 }
    }

    @Test
    fun timeZoneAndLocaleChangesRedrawTheWidgets() {
        val id = widgets.createWidget(SmallWidgetProvider::class.java, R.layout.widget_habit_small)
        for (action in listOf(Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_LOCALE_CHANGED)) {
            widgets.getViewFor(id).findViewById<TextView>(R.id.widget_row_1_name).text = ""
            app.sendBroadcast(Intent(action).setPackage(app.packageName))
            await("the widget redrawn after $action") { rowName(id) == "Drink water" }
        }
    }

    @Test
    fun listAndWeeklyWidgetTapsOpenTheirTabs() {
        val list = widgets.createWidget(SmallWidgetProvider::class.java, R.layout.widget_habit_small)
        val weekly = widgets.createWidget(WeeklyWidgetProvider::class.java, R.layout.widget_habit_weekly)
        // the weekly widget's first row is this week's habit
        assertEquals("Drink water", widgets.getViewFor(weekly).findViewById<TextView>(R.id.weekly_row_title_1).text.toString())
        for ((id, tab) in listOf(weekly to MainTab.Profile, list to MainTab.Routine)) {
            widgets.getViewFor(id).findViewById<android.view.View>(if (id == weekly) 2131363377 else R.id.widget_root).performClick()
            val tap = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            // MainActivity is singleTask: the running one gets the tap's intent
            main.newIntent(tap)
            val activity = main.get()
            AppStart.idleFor(1500)
            assertEquals(tap.getStringExtra("from"), tab, activity.viewModel.currentTab.value)
        }
    }
}

