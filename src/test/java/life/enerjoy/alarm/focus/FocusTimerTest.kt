package life.enerjoy.alarm.focus

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pomodoro.ui.TimerStore2

/** The focus timer, reached from the Library tab's Timer shortcut. */
@RunWith(RobolectricTestRunner::class)
// the timer's session clock (System.currentTimeMillis in pomodoro.ui) follows the test's clock
@Config(qualifiers = "en-rGB", instrumentedPackages = ["pomodoro.ui"])
class FocusTimerTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    /** Lets the screen settle and lays the Compose roots out as a frame would. */
    private fun settle(): String {
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun tap(label: String): String {
        assertTrue(label, Screen.click(label))
        return settle()
    }

    @Test
    fun timerShortcutOpensTheTimerItsMinutesAndSettings() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        // The Library's Timer shortcut (ShortcutHandler, VolumeIconSpec) opens the timer page
        // (the first commit's showTimerPage: mode tabs, the timer's minutes as digits, tag, two buttons)
        val timer = tap("Timer")
        assertTrue(timer, timer.contains("\"Pomodoro\"") && timer.contains("\"2\"") && timer.contains("\"5\"") && timer.contains("\":\""))
        // the Pomodoro tab switches the mode; its page shows the count over the timer (ModeIndicator)
        val pomodoroPage = tap("Pomodoro")
        assertTrue(pomodoroPage, pomodoroPage.contains("\"25\""))
        assertEquals(pomodoro.ui.TimerMode.pomodoro, TimerStore2.timerTypeState.value)
        tap("Timer")
        // The page's setting button (onSettingClick: TimerStateLambda 11) opens the timer settings;
        // the countdown's own settings hold no pomodoro breaks
        val windows = Screen.windows().size
        val settings = tapNextTo(":", 2)
        assertEquals(windows + 1, Screen.windows().size)
        assertTrue(settings, settings.contains("\"Focus reminder\"") && !settings.contains("Long break"))
    }

    private fun switches(v: View): List<androidx.appcompat.widget.SwitchCompat> =
        (if (v is androidx.appcompat.widget.SwitchCompat) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { switches(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun timerSettingsAreSavedOnClose() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        tap("Timer")
        tap("Pomodoro")
        val windows = Screen.windows().size
        val before = TimerStore2.timerReminderEnabledState.value
        // in pomodoro mode the settings show the breaks, each row with its own value and unit
        val settings = tapNextTo(":", 2)
        assertEquals(windows + 1, Screen.windows().size)
        assertTrue(settings, settings.contains("\"4 pomodoros\"") && settings.contains("\"5 mins\"") && settings.contains("What is Pomodoro?"))
        // The finish-alert switch changes the screen's own state only (SettingsChangeLogger)
        switches(Screen.windows().last())[1].performClick()
        settle()
        assertEquals(before, TimerStore2.timerReminderEnabledState.value)
        // Each break row opens the sheet that sets its own value (ActionTask 0 / 1, PomodoroFragment)
        assertTrue(tap("Long break").contains("\"Long break after\""))
        pick(3)
        tap("Confirm")
        assertTrue(tap("Short break").contains("\"Short break length\""))
        pick(7)
        val rows = tap("Confirm")
        assertTrue(rows, rows.contains("\"3 pomodoros\"") && rows.contains("\"7 mins\""))
        // the close icon (TimerSettingCloseAction; a phone screen) saves through TimerActionFunction 2 /
        // PreferenceSyncJob and closes
        tapNextTo("Done", -1)
        var rounds = 0
        while ((Screen.windows().size != windows || TimerStore2.timerReminderEnabledState.value == before) && rounds++ < 100) settle()
        assertEquals(windows, Screen.windows().size)
        assertEquals(!before, TimerStore2.timerReminderEnabledState.value)
        assertEquals(!before, pomodoro.ui.ReminderPreferences.isTimerReminder)
        assertEquals(3, TimerStore2.pomodoroCycleState.value)
        assertEquals(7, TimerStore2.shortBreakMinutesState.value)
        // reopened, the settings show the kept values
        val again = tapNextTo(":", 2)
        assertEquals(!before, switches(Screen.windows().last())[1].isChecked)
        assertTrue(again, again.contains("\"3 pomodoros\"") && again.contains("\"7 mins\""))
        // a single pomodoro before the long break reads in words
        tapNextTo("Done", -1)
        TimerStore2.setPomodoroCycle(1)
        val one = tapNextTo(":", 2)
        assertTrue(one, one.contains("\"1 pomodoro\""))
        pomodoro.ui.ReminderPreferences.isTimerReminder = before // the stores outlive the test
        TimerStore2.timerReminderEnabledState.value = before
        TimerStore2.setPomodoroCycle(4)
        TimerStore2.setShortBreakMinutes(5)
    }

    @Test
    fun timerSettingsTabsShowTheirOwnSettings() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        tap("Timer")
        tap("Timer")
        // The settings' Pomodoro tab shows the pomodoro's breaks, its Timer tab hides them again
        val settings = tapNextTo(":", 2)
        assertTrue(settings, !settings.contains("Long break"))
        val pomodoroTab = tap("Pomodoro")
        assertTrue(pomodoroTab, pomodoroTab.contains("\"Long break\""))
        val timerTab = tap("Timer")
        assertTrue(timerTab, !timerTab.contains("Long break"))
    }

    @Test
    fun aNewPomodoroSessionRunsAllItsRounds() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        val mode = TimerStore2.timerTypeState.value
        TimerStore2.timerTypeState.value = pomodoro.ui.TimerMode.pomodoro
        TimerStore2.setPomodoroCycle(2)
        // a session of two rounds ends after its second; the next session again goes on after its first
        repeat(2) { TimerStore2.startSession(); TimerStore2.finishTimer(false) }
        assertEquals(-1L, pomodoro.ui.TimerStore.runningTimerCycleStartTime)
        TimerStore2.startSession()
        TimerStore2.finishTimer(false)
        assertEquals(1, TimerStore2.completedPomodorosState.value)
        assertTrue(pomodoro.ui.TimerStore.runningTimerCycleStartTime >= 0L)
        TimerStore2.finishTimer(true) // the timer's store outlives the test
        TimerStore2.setPomodoroCycle(4)
        TimerStore2.timerTypeState.value = mode
    }

    /** Drags the open sheet's number wheel slowly, as a finger would, until it shows [target]. */
    private fun pick(target: Int) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val wheel = views(Screen.windows().last()).single { it.id == life.enerjoy.alarm.R.id.loop_minute && it.isShown } as android.widget.NumberPicker
        val t = android.os.SystemClock.uptimeMillis()
        val dy = if (target > wheel.value) -2f else 2f // a finger moving up brings the larger numbers
        fun touch(action: Int, time: Long, i: Int) =
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + time, action, wheel.width / 2f, wheel.height / 2f + dy * i, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0, 0)
        var i = 0
        while (wheel.value != target && i < 500) touch(android.view.MotionEvent.ACTION_MOVE, ++i * 16L, i)
        touch(android.view.MotionEvent.ACTION_MOVE, i * 16L + 1_000, i)
        touch(android.view.MotionEvent.ACTION_UP, i * 16L + 1_016, i)
        settle()
        assertEquals(target, wheel.value)
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the [n]th clickable thing after the one showing [label] (an icon beside it). */
    private fun tapNextTo(label: String, n: Int = 1): String {
        val clickables = Screen.windows().flatMap { roots(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.OnClick) }
        val at = clickables.indexOfLast { c -> nodes(c).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        clickables[at + n].config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }

    private fun node(label: String): Pair<RootForTest, SemanticsNode> = Screen.windows().flatMap { roots(it) }.reversed().firstNotNullOf { r ->
        nodes(r.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }?.let { r to it }
    }

    /** Taps where [label] shows, as a finger would: the topmost clickable thing under it takes the tap. */
    private fun tapAt(label: String): String {
        val (root, label) = node(label)
        val at = label.boundsInRoot.center
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).last { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.contains(at) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }

    /** Opens the minutes ruler (a tap on the minutes) and starts a session with the Start button under it. */
    private fun startSession(): String {
        val ruler = tap(":")
        assertTrue(ruler, ruler.contains("\"min 20 min\""))
        return tapAt("Start")
    }

    /** Drags the ruler under the minutes [label] by [dx] pixels, slowly (no fling), and lets it snap. */
    private fun dragRuler(label: String, dx: Float): String {
        val (root, text) = node(label)
        val view = root as View
        // the ruler starts 20 dp under the minutes; its top strip is clear of the Start button
        val y = text.boundsInRoot.bottom + 25 * view.resources.displayMetrics.density
        val x = text.boundsInRoot.center.x
        val t = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, time: Long, at: Float) =
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, time, action, at, y, 0))
        send(android.view.MotionEvent.ACTION_DOWN, t, x)
        for (i in 1..20) send(android.view.MotionEvent.ACTION_MOVE, t + i * 16L, x + dx * i / 20)
        send(android.view.MotionEvent.ACTION_MOVE, t + 1_000L, x + dx)
        send(android.view.MotionEvent.ACTION_UP, t + 1_016L, x + dx)
        return settle()
    }

    @Test
    fun timerPageOpensAudioAndFocusStatistics() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        tap("Timer")
        // The running session's audio icon (DefaultProvider 26) opens the background audio picker
        val windows = Screen.windows().size
        startSession()
        val audio = tapNextTo("Cancel", -1)
        assertEquals(windows + 1, Screen.windows().size)
        assertTrue(audio, audio.contains("\"Music\"") && audio.contains("\"No music\""))
        Screen.windows().last().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        Screen.windows().last().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        settle()
        assertEquals(windows, Screen.windows().size)
        tap("Cancel")
        // The icon on the right (DefaultProvider 29) opens the focus statistics (a stored
        // focus tag once broke its earliest-day check: the DAO's getAllRecords reads tags)
        pomodoro.ui.TimerStore.daoCallBack().insertTag(life.enerjoy.alarm.module.clock.db.RoomTimerTag("Yoga", 1L, 0))
        val now = System.currentTimeMillis()
        pomodoro.ui.TimerStore.daoCallBack().insertRecord(life.enerjoy.alarm.module.clock.db.RoomTimerRecord(
            app.util3.DateUtils.toDayIndex(java.util.Date(now)), now, 0, 5400, 5400, "focus", "Yoga", 0))
        val stats = tapNextTo(":", 3)
        assertEquals(windows + 1, Screen.windows().size)
        assertTrue(stats, stats.contains("\"Focus statistics\"") && stats.contains("\"Sessions\""))
        // the figures as the first commit draws them (TimerStatsChartLambda): 90 minutes as 1 h 30 min
        assertTrue(stats, stats.contains("\"1\"") && stats.contains("\"h\"") && stats.contains("\"30\"") && stats.contains("\"min\""))
    }

    @Test
    fun tagRowPicksTheSessionTag() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        tap("Timer")
        // The tag under the minutes (NoOpActionLambda 2) opens the tag sheet (FinishFragment)
        val before = TimerStore2.selectedTagState.value
        val windows = Screen.windows().size
        val sheet = tap(before)
        assertEquals(sheet, windows + 1, Screen.windows().size)
        // a preset chip fills the input; its confirm button stores the tag (DispatchLambda 24) and closes the sheet
        tap("Study")
        val page = tap("Done")
        assertEquals(windows, Screen.windows().size)
        assertEquals("Study", TimerStore2.selectedTagState.value)
        assertTrue(page, page.contains("\"Study\""))
        kotlinx.coroutines.runBlocking { TimerStore2.saveTag(before) } // the timer's store outlives the test
    }

    @Test
    fun countdownNotificationStopEndsTheSession() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        tap("Timer")
        val started = startSession()
        assertTrue(started, pomodoro.ui.TimerStore.runningTimerStartTime > 0 && TimerStore2.timerJob?.isActive == true)
        // The countdown notification's stop action (NotificationReceiver) ends the session
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        app.sendBroadcast(android.content.Intent(app, life.enerjoy.alarm.module.clock.NotificationReceiver::class.java)
            .setAction("life.enerjoy.alarm.STOP_COUNTDOWN"))
        settle()
        assertEquals(-1L, pomodoro.ui.TimerStore.runningTimerStartTime)
        assertTrue(TimerStore2.timerJob?.isActive != true)
    }

    @Test
    fun aFinishedSessionReachesTheAccount() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        val user = server.Users.login("fay@example.com")
        app.session.AccountManager.saveLogin(1, user.uid, "fay@example.com", server.Users.newToken(user))
        Screen.idle()
        Screen.click("✕")
        settle()
        tap("Timer")
        // the minutes are set on the ruler (the first commit's showTimerProgress): dragged right past
        // its start it rests on its first minute, which the Start button gives the session
        val ruler = tap(":")
        assertTrue(ruler, ruler.contains("\"min 20 min\""))
        val oneMinute = dragRuler("min 20 min", 2_000f)
        assertTrue(oneMinute, oneMinute.contains("\"min 1 min\""))
        val running = tapAt("Start")
        assertTrue(running, running.contains("\"01:00\"") && TimerStore2.countDownMinutesState.value == 1)
        // The minute runs out; the finished session is stored and, through the syncing DAO, pushed
        AppStart.idleFor(61_000)
        // the end reaches the first commit's finish path (PomodoroTickObserver -> LambdaAdapter 12): the finish panel
        val finished = settle()
        assertTrue(finished, finished.contains("\"Well done!\""))
        AppStart.idleFor(6_000) // the sync runs six seconds after the last change
        // the push runs on the app's threads: wait for its visible result (bounded, generous under load)
        fun synced() = server.SyncService.documents(user.uid, "focus").isNotEmpty() &&
            !app.sync.HabitSyncManager.pullLock.get() && !app.sync.HabitSyncManager.syncLock.get()
        var rounds = 0
        while (!synced() && rounds++ < 600) { AppStart.idleFor(100); Thread.sleep(100) }
        val record = server.SyncService.documents(user.uid, "focus").single()
        assertEquals(60, record.get("duration").asInt)
        assertEquals("focus", record.get("type").asString)
        TimerStore2.changeMinutes(pomodoro.ui.TimerMode.focus, 25) // the timer's store outlives the test
        Screen.idle()
    }

    @After
    fun close() {
        app.session.AccountManager.saveLogin(-1, "", "", "")
        AppStart.close()
    }
}
