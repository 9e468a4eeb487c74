/*
 * Process-wide store for the countdown and pomodoro settings, each held as a stored preference
 * mirrored into a state flow, plus the running countdown. The flows are seeded from the
 * preferences once, when the object is first used. Setters such as changeMinutes, saveTag and
 * switchTimerType write the preference and then the flow; resetCountDownMinutes touches only the
 * flow. startSession records the running session in TimerStore, counts a pomodoro round and starts
 * a one-second ticker on the Main scope. finishTimer logs the outcome, inserts a history record
 * for non-rest rounds of at least a minute, and clears the running session once the whole session
 * is over.
 */
package pomodoro.ui

import androidx.core.app.NotificationManagerCompat
import app.billing3.EventLiveData
import app.context.AppContext
import app.prefs.intPreference
import app.prefs.stringPreference
import app.alarm.vip.AlarmVipManager
import app.audio.AudioInfo
import app.brinotor.BrinoTor
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.common.AppResources
import app.util3.DateUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import app.brinotor.logEvent

object TimerStore2 : SettingsProvider {
    /**
     * Every coroutine launched here, both the ticker and the deferred setters, runs on the main
     * thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Delegated properties backed by the preference named in the first argument; the second
     * argument is the value handed to the delegate as the fallback.
     */
    private var kvCountdownSetMinutes by intPreference("countDownMinutes", 25)
    private var kvPomodoroSetMinutes by intPreference("pomodoroMinutes", 25)
    private var kvPomodoroCycle by intPreference("pomodoroCycle", 4)
    private var kvShortBreakMinutes by intPreference("shortBreakMinutes", 5)
    private var kvCurrentTimerType by stringPreference("currentTimerType", "focus")
    private var kvSelectedTag by stringPreference("selectedTag", AppResources.getStringRes(R.string.no_tag_set))

    /**
     * Seeded once from the stored values, so a later write must update both the kv field and the
     * flow to keep them in step.
     */
    private val _countDownMinutesState = MutableStateFlow(kvCountdownSetMinutes)
    /**
     * The public vals expose the MutableStateFlow itself, so callers can also write these states
     * directly.
     */
    val countDownMinutesState = _countDownMinutesState
    private val _pomodoroMinutesState = MutableStateFlow(kvPomodoroSetMinutes)
    val pomodoroMinutesState = _pomodoroMinutesState
    private val _pomodoroCycleState = MutableStateFlow(kvPomodoroCycle)
    val pomodoroCycleState = _pomodoroCycleState
    private val _shortBreakMinutesState = MutableStateFlow(kvShortBreakMinutes)
    val shortBreakMinutesState = _shortBreakMinutesState
    private val _timerReminderEnabledState = MutableStateFlow(ReminderPreferences.isTimerReminder)
    val timerReminderEnabledState = _timerReminderEnabledState
    private val _timerLiveActivityEnabledState = MutableStateFlow(ReminderPreferences.isTimerLiveActivity)
    val timerLiveActivityEnabledState = _timerLiveActivityEnabledState
    private val _pomodoroReminderEnabledState = MutableStateFlow(ReminderPreferences.isPomodoroReminder)
    val pomodoroReminderEnabledState = _pomodoroReminderEnabledState
    private val _pomodoroLiveActivityEnabledState = MutableStateFlow(ReminderPreferences.isPomodoroLiveActivity)
    val pomodoroLiveActivityEnabledState = _pomodoroLiveActivityEnabledState

    // Falls back to pomodoro when the stored type is missing or not a known mode.
    private val _timerTypeState = MutableStateFlow(
        try {
            // With the stored fallback "focus", a first run gives TimerMode.focus; an unknown name
            // makes enumValueOf throw, which the catch turns into pomodoro.
            val storedType = kvCurrentTimerType
            if (storedType != null) enumValueOf<TimerMode>(storedType) else TimerMode.pomodoro
        } catch (e: Exception) {
            TimerMode.pomodoro
        },
    )
    val timerTypeState = _timerTypeState
    /**
     * Not stored, so it starts at 0 in each process. startSession adds one per pomodoro round, and
     * finishTimer clears it when the whole session ends.
     */
    private val _completedPomodorosState = MutableStateFlow(0)
    val completedPomodorosState = _completedPomodorosState
    private val _selectedTagState = MutableStateFlow(kvSelectedTag)
    val selectedTagState = _selectedTagState

    /** Signals that the countdown notification's reminder or live activity was switched. */
    val reminderLock = EventLiveData<Unit>(2)
    val liveActivityLock = EventLiveData<Unit>(2)
    /** The timer's background sounds: the audios listed in the "Timer" config, read once. */
    val lazyRefreshAction: List<AudioInfo> by lazy {
        val data = AlarmVipManager.currentVipData()
        val audios = data?.resource?.Audio ?: emptyMap()
        // Keeps the order of timerIds and drops any id that has no entry in the Audio map; with no
        // VIP data the list is empty. Being lazy, it is never recomputed.
        data?.timerIds.orEmpty().mapNotNull { id -> audios[id]?.let { AudioInfo(id, it) } }
    }
    val notificationManager by lazy { NotificationManagerCompat.from(AppContext.get()) }
    private val _pendingState = MutableStateFlow<Any?>(null)
    val pendingState = _pendingState
    /**
     * Starts at the full length of the stored mode, for example 25 focus minutes gives 1500
     * seconds.
     */
    private val _remainingSeconds = MutableStateFlow(
        (if (timerTypeState.value == TimerMode.focus) countDownMinutesState else pomodoroMinutesState).value * 60,
    )
    /**
     * Read-only view of the countdown; durationSeconds below hands out the same flow as mutable.
     */
    val remainingSeconds = _remainingSeconds.asStateFlow()

    /**
     * At most one ticker runs at a time, because startTicker cancels this job before it launches
     * the next one.
     */
    var timerJob: Job? = null
    var sessionStartMillis = 0L
    /**
     * Set back to 0 by finishTimer whenever the whole session ends.
     */
    var accumulatedMillis = 0L

    /**
     * Counts down from the current value without resetting it, so callers set the value first, as
     * startSession does. Reaching 0 only ends the loop; it does not call finishTimer.
     */
    fun startTicker() {
        timerJob?.cancel()
        timerJob = scope.launch {
            // The check runs before each one-second wait, so a value already at 0 ends the job at
            // once, and a cancel during the delay stops it before the next decrement.
            while (_remainingSeconds.value > 0) {
                delay(1000L)
                _remainingSeconds.value = _remainingSeconds.value - 1
            }
        }
    }

    /**
     * True only when all six toggles and numbers match between the view model and this store. The
     * minutes and the tag are not compared.
     */
    fun isSettingsUnchanged(viewModel: TimerViewModel): Boolean =
        viewModel.timerReminderEnabledState.value == timerReminderEnabledState.value &&
            viewModel.timerLiveActivityEnabledState.value == timerLiveActivityEnabledState.value &&
            viewModel.pomodoroReminderEnabledState.value == pomodoroReminderEnabledState.value &&
            viewModel.pomodoroLiveActivityEnabledState.value == pomodoroLiveActivityEnabledState.value &&
            viewModel.pomodoroCycleState.value == pomodoroCycleState.value &&
            viewModel.shortBreakMinutesState.value == shortBreakMinutesState.value

    /** Seconds of a session of the current type: the timer or the pomodoro minutes. */
    fun sessionSeconds(): Int =
        (if (timerTypeState.value == TimerMode.focus) countDownMinutesState else pomodoroMinutesState).value * 60

    /**
     * Sets the minutes of [mode] (the timer's or the pomodoro's) to [minutes], kept within 1..180,
     * and stores them.
     */
    /** Stores the pomodoro cycle (rounds before the long break). */
    fun setPomodoroCycle(rounds: Int) {
        // Unlike changeMinutes, the rounds are stored as given, with no clamp, and synchronously
        // on the caller's thread.
        kvPomodoroCycle = rounds
        _pomodoroCycleState.value = rounds
    }

    /** The seconds left in the session, as the ticker counts them down. */
    val durationSeconds: MutableStateFlow<Int> get() = _remainingSeconds

    /** The name of the last timer mode, as stored. */
    var lastModeName: String
        get() = kvCurrentTimerType
        set(value) {
            // Writes only the preference; timerTypeState keeps its value, whereas switchTimerType
            // updates both.
            kvCurrentTimerType = value
        }

    /** Stores [tag] as the selected focus tag. */
    suspend fun saveTag(tag: String) {
        kvSelectedTag = tag
        _selectedTagState.emit(tag)
    }

    /** Stores the short break length in minutes. */
    fun setShortBreakMinutes(minutes: Int) {
        kvShortBreakMinutes = minutes
        _shortBreakMinutesState.value = minutes
    }

    /**
     * Clamps synchronously (0 becomes 1, 200 becomes 180), then writes in a coroutine on Main, so
     * the new value appears only after the caller returns. focus sets the countdown minutes and
     * any other mode sets the pomodoro minutes. A countdown already under way keeps its length
     * until the next startSession.
     */
    fun changeMinutes(mode: TimerMode, minutes: Int) {
        val value = minutes.coerceIn(1, 180)
        scope.launch {
            if (mode == TimerMode.focus) {
                kvCountdownSetMinutes = value
                _countDownMinutesState.emit(value)
            } else {
                kvPomodoroSetMinutes = value
                _pomodoroMinutesState.emit(value)
            }
        }
    }

    /**
     * Starts a session of the current type: records it as the running session (the cycle start
     * stays while a pomodoro cycle goes on), counts a pomodoro round, and starts the ticker from
     * the full time.
     */
    fun startSession() {
        val now = System.currentTimeMillis()
        TimerStore.runningTimerStartTime = now
        // A negative cycle start means no cycle is open. It is set only in that case, so later
        // pomodoro rounds keep the first round's start until finishTimer resets it to -1.
        if (TimerStore.runningTimerCycleStartTime < 0L) TimerStore.runningTimerCycleStartTime = now
        TimerStore.runningTimerType = timerTypeState.value.name
        // Target in seconds, for example 25 pomodoro minutes gives 1500.
        TimerStore.runningTimerTarget = sessionSeconds()
        TimerStore.runningTimerTag = selectedTagState.value
        if (timerTypeState.value == TimerMode.pomodoro) {
            // The round is counted when it starts, so during the first round the count is already
            // 1; finishTimer relies on this to tell a failed first round from a later one.
            _completedPomodorosState.value = _completedPomodorosState.value + 1
        }
        // Resets to the full length before ticking, because startTicker resumes from whatever
        // value it finds.
        _remainingSeconds.value = sessionSeconds()
        startTicker()
    }

    /**
     * Changes only the flow; the preference keeps its old value, which comes back on the next
     * process start.
     */
    fun resetCountDownMinutes() {
        scope.launch {
            _countDownMinutesState.emit(25)
        }
    }

    /**
     * Stores the mode name and emits it in a coroutine; remainingSeconds is not recomputed here,
     * only by startSession.
     */
    fun switchTimerType(type: TimerMode) {
        scope.launch {
            kvCurrentTimerType = type.name
            _timerTypeState.emit(type)
        }
    }

    /**
     * Called when a round ends, with interrupted telling whether it was stopped early. It decides
     * whether the whole session is over, logs the outcome, then records the round and clears the
     * running session when that applies.
     */
    fun finishTimer(interrupted: Boolean) {
        val cycle = pomodoroCycleState.value
        val completedPomodoros = completedPomodorosState
        val timerType = timerTypeState
        // The whole session ends on interruption, after a countdown, or once all pomodoro cycles are done.
        val sessionOver = interrupted || timerType.value.name == "focus" ||
            (timerType.value.name == "pomodoro" && completedPomodoros.value >= cycle)
        // With a cycle of 4, a round that ends normally with 3 rounds counted leaves the session
        // open; with 4 counted it closes it. The names are compared as strings against the enum
        // names.
        if (sessionOver) {
            accumulatedMillis = 0L
        }
        val countDownMinutes = countDownMinutesState
        val pomodoroMinutes = pomodoroMinutesState
        if (interrupted) {
            when (timerType.value) {
                // Minutes elapsed, rounded down: 25 minutes with 1000 seconds left gives (1500 -
                // 1000) / 60 = 8.
                TimerMode.focus -> BrinoTor.logEvent(
                    "Timer_failed",
                    mapOf(
                        "Interrupted_time" to
                            ((countDownMinutes.value * 60 - remainingSeconds.value) / 60).toString(),
                    ),
                )
                // A count of 1 means the first round was cut short, logged as Pomo_failed with its
                // minutes; a later round logs Pomo_complete with goal_achieve false. The minutes
                // come from the current setting, not from the session's stored target.
                TimerMode.pomodoro -> if (completedPomodoros.value == 1) {
                    BrinoTor.logEvent(
                        "Pomo_failed",
                        mapOf(
                            "Interrupted_time" to
                                ((pomodoroMinutes.value * 60 - remainingSeconds.value) / 60).toString(),
                        ),
                    )
                } else {
                    BrinoTor.logEvent("Pomo_complete", mapOf("goal_achieve" to false))
                }
                else -> Unit
            }
            // Only an interruption stops the ticker and removes notification 1001; a normal finish
            // leaves both alone.
            timerJob?.cancel()
            notificationManager.cancel(1001)
        } else {
            when (timerType.value) {
                // On a normal finish the full countdown minutes are logged under the same key as
                // the interrupted time.
                TimerMode.focus -> BrinoTor.logEvent(
                    "Timer_complete",
                    mapOf("Interrupted_time" to countDownMinutes.value.toString()),
                )
                // Only the round that reaches the cycle logs, with time in seconds: 25 minutes
                // times 4 rounds times 60 gives 6000.
                TimerMode.pomodoro -> if (completedPomodoros.value == cycle) {
                    BrinoTor.logEvent(
                        "Pomo_complete",
                        mapOf(
                            "goal_achieve" to true,
                            "pomo" to cycle.toString(),
                            "time" to (pomodoroMinutes.value * cycle * 60).toString(),
                        ),
                    )
                }
                else -> Unit
            }
        }

        if (sessionOver) {
            // Cleared after the logging above, which reads the count.
            _completedPomodorosState.value = 0
        }
        val session = TimerStore
        // A non-negative cycle start means a session was started and not yet cleared; otherwise
        // nothing is recorded or reset.
        if (session.runningTimerCycleStartTime >= 0L) {
            val dayKey = DateUtils.toDayIndex(Date(session.runningTimerStartTime))
            // Measured from this round's start, not the cycle's, and truncated to whole seconds.
            val elapsedSeconds = (System.currentTimeMillis() - session.runningTimerStartTime) / 1000
            // Only sessions of at least a minute that are not rests are recorded.
            if (session.runningTimerType != "rest" && elapsedSeconds >= 60L) {
                // The stored duration is capped at the target, so a 1500-second target with 1600
                // seconds elapsed is saved as 1500. The start is stored as seconds since midnight.
                session.secondaryDaoCallBack.invoke().insertRecord(
                    RoomTimerRecord(
                        dayKey,
                        session.runningTimerCycleStartTime,
                        (with(DateUtils) { Date(session.runningTimerStartTime).msSinceMidnight() } / 1000).toInt(),
                        minOf(elapsedSeconds.toInt(), session.runningTimerTarget),
                        session.runningTimerTarget,
                        session.runningTimerType,
                        session.runningTimerTag,
                        0,
                    ),
                )
            }
            if (sessionOver) {
                // Cleared only when the session is over; between pomodoro rounds the cycle start
                // is kept for the next startSession.
                session.runningTimerStartTime = -1L
                session.runningTimerCycleStartTime = -1L
                session.runningTimerType = ""
                session.runningTimerTarget = 0
                session.runningTimerTag = ""
            }
        }
    }

    /**
     * Supplies the cached store named "TimerVM" as this provider's settings.
     */
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("TimerVM")

}
