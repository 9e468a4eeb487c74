package life.enerjoy.alarm.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.WorkManager
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.widget.MemeMediumWidgetReceiver
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** J-WID-03: the medium streak (meme) widget, drawn by its Glance receiver when the launcher places it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class MemeWidgetTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** Runs the main looper, its clock going on, until [done] holds (Glance's session draws the widget on it, with delays). */
    private fun await(what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for ${what()}" }
            AppStart.idleFor(100)
            Thread.sleep(20)
        }
    }

    private fun awaitWidget(id: Int, what: String, done: (List<String>) -> Boolean) =
        await({ "$what: ${texts(widgets.getViewFor(id))}" }) { done(texts(widgets.getViewFor(id))) }

    /** The widget's texts: its text views and the text drawn as images (their descriptions). */
    private fun texts(v: View?): List<String> = when {
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v?.contentDescription != null -> listOf(v.contentDescription.toString())
        else -> emptyList()
    }

    @Before
    fun start() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        // WorkManager, which Glance draws through, starts with the process (the library's startup provider)
        forgetWorkManager()
        // (on daemon threads, so that nothing it left keeps the test's JVM from ending)
        val threads = { Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } } }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(threads()).setTaskExecutor(threads()).build())
    }

    @After
    fun close() {
        WorkManagerImpl.getInstance(app).close()
        forgetWorkManager()
        AppStart.close()
    }

    private fun forgetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun placedWidgetShowsTheStreakAndRedrawsWhenTodaysHabitIsDone() {
        val habit = RoomHabit(7L, "custom", 0L, "[]", DateUtils.getTodayIndex(), 0, "{\"u\":1,\"i\":1}", "", -1, 0, "", "Drink water", "#3f7fdf",
            0, System.currentTimeMillis(), 0, false, null, null, 0)
        HabitRoutineRepository.addHabit(habit)
        await({ "today's record" }) { HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), 7L) != null }

        // the launcher places the widget: the system binds an id and sends the receiver its update
        val receiver = ComponentName(app, MemeMediumWidgetReceiver::class.java)
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = receiver; minWidth = 250; minHeight = 110; initialLayout = R.layout.widget_meme_loading
        })
        val id = 41
        widgets.bindAppWidgetId(id, receiver)
        // (to this receiver alone: Robolectric hands an explicit broadcast to every receiver of its action)
        MemeMediumWidgetReceiver().let {
            it.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0)
            shadowOf(it).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)), AtomicBoolean(false))
        }
        // no day kept yet: the new user's frame
        awaitWidget(id, "the new user's widget") { it.containsAll(listOf("Streak", "Start your first streak")) }

        // today's habit is done: the widgets refresh and this one shows a one-day streak kept today
        val record = HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), 7L)!!
        HabitRoutineRepository.updateRecord(record.copy(statusCode = 1, goalProcess = record.goalTarget))
        HabitRoutineRepository.notifyDataChanged()
        val kept = listOf("Streak kept today!", "Well done, see you tomorrow", "Great job today")
        awaitWidget(id, "the kept streak") { "14% 1" in it && it.any { t -> t in kept } }
    }
}
