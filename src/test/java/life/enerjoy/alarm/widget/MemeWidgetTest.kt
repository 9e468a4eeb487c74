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
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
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
import life.enerjoy.alarm.schedule.widget.MemeSmallWidgetReceiver
import life.enerjoy.alarm.main.MainActivity
import app.home.MainTab
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** The medium streak (meme) widget, drawn by its Glance receiver when the launcher places it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class MemeWidgetTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()
    private lateinit var main: ActivityController<MainActivity>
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
        main = AppStart.launch()
        // WorkManager, which Glance draws through, started with the app's first refresh; the test's own
        // runs on daemon threads, with a clock it can move on and the delayed work's timers in its hands
        AppStart.closeWorkManager()
        val threads = { Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } } }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(threads()).setTaskExecutor(threads())
            .setClock(clock).setRunnableScheduler(timers).build())
    }

    @After
    fun close() = AppStart.close()

    /** The wall clock, [skipped] ms on. */
    private var skipped = 0L
    private val clock = Clock { System.currentTimeMillis() + skipped }
    /** WorkManager's timers for delayed work, run when the test says. */
    private val delayed = java.util.Collections.synchronizedList(ArrayList<Runnable>())
    private val timers = object : RunnableScheduler {
        override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) { delayed.add(runnable) }
        override fun cancel(runnable: Runnable) { delayed.remove(runnable) }
    }

    /** The launcher places the widget: the system binds an id and sends the receiver its update. */
    private fun place(id: Int, receiver: GlanceAppWidgetReceiver) {
        val name = ComponentName(app, receiver.javaClass)
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = name; minWidth = 250; minHeight = 110; initialLayout = R.layout.widget_meme_loading
        })
        widgets.bindAppWidgetId(id, name)
        // (to this receiver alone: Robolectric hands an explicit broadcast to every receiver of its action)
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0)
        shadowOf(receiver).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)), AtomicBoolean(false))
    }

    private fun clickable(v: View?): View? = when {
        v == null || v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { clickable(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tapsOnBothMemeWidgetsOpenTheRoutineTab() {
        for ((id, receiver, type) in listOf(Triple(41, MemeMediumWidgetReceiver(), "M_meme"), Triple(42, MemeSmallWidgetReceiver(), "S_meme"))) {
            place(id, receiver)
            await({ "the drawn $type widget" }) { clickable(widgets.getViewFor(id)) != null }
            // the small one: its streak inside the first commit's frame (WidgetLaunchContent), under the frame's tap
            if (type == "S_meme") awaitWidget(id, "the small widget's streak") { it.contains(app.getString(R.string.streakwidget_streak_noknockhome)) }
            main.get().viewModel.currentTab.value = MainTab.Profile
            clickable(widgets.getViewFor(id))!!.performClick()
            val tap = shadowOf(app).nextStartedActivity
            assertEquals(listOf(MainActivity::class.java.name, "meme_widget", type),
                listOf(tap.component!!.className, tap.getStringExtra("from"), tap.getStringExtra("type")))
            // MainActivity is singleTask: the running one gets the tap's intent
            main.newIntent(tap)
            AppStart.idleFor(1500)
            assertEquals(type, MainTab.Routine, main.get().viewModel.currentTab.value)
        }
    }

    @Test
    fun placedWidgetShowsTheStreakAndRedrawsWhenTodaysHabitIsDone() {
        val habit = RoomHabit(7L, "custom", 0L, "[]", DateUtils.getTodayIndex(), 0, "{\"u\":1,\"i\":1}", "", -1, 0, "", "Drink water", "#3f7fdf",
            0, System.currentTimeMillis(), 0, false, null, null, 0)
        HabitRoutineRepository.addHabit(habit)
        await({ "today's record" }) { HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), 7L) != null }

        val id = 41
        place(id, MemeMediumWidgetReceiver())
        // no day kept yet: the new user's frame
        awaitWidget(id, "the new user's widget") { it.containsAll(listOf("Streak", "Start your first streak")) }

        // today's habit is done: the widgets refresh and this one shows a one-day streak kept today
        val record = HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), 7L)!!
        HabitRoutineRepository.updateRecord(record.copy(statusCode = 1, goalProcess = record.goalTarget))
        HabitRoutineRepository.notifyDataChanged()
        val kept = listOf("Streak kept today!", "Well done, see you tomorrow", "Great job today")
        awaitWidget(id, "the kept streak") { "14% 1" in it && it.any { t -> t in kept } }

        // the refresh left the meme widget's next update to WorkManager; when its delay has passed the worker
        // redraws the widget (a new meme of the kept streak) and leaves the next update to WorkManager
        val updates = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("meplus-meme-widget-update-work").get() }
        val work = updates().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val shown = widgets.getViewFor(id)
        skipped += work.initialDelayMillis + 1000
        delayed.toList().forEach { it.run() }
        awaitWidget(id, "the worker's redraw") { texts -> widgets.getViewFor(id) !== shown && texts.any { it in kept } }
        await({ "the next update: ${updates()}" }) { updates().any { it.id != work.id && it.state == WorkInfo.State.ENQUEUED } }
    }
}
