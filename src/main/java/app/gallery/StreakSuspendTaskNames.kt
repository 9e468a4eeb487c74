package app.gallery

import analytics.AnalyticsHelper
import app.auth2.AlreadyUpdating
import app.auth2.ResultLabel
import app.billing5.SubscriptionState
import app.content.UserSessionScope
import app.coroutine4.MultiStepCoroutine
import app.dialog.DialogTimingRegistry
import app.habit3.HabitRoutineRepository
import app.modules.ModuleLoader
import app.network2.NetworkClient
import app.pomodoro.ui.PomodoroPhase
import app.pomodoro.ui.PomodoroRecorder
import app.pomodoro.ui.PomodoroSession
import app.prefs.PreferenceStore
import app.push.AppInitializer
import app.push.PushSyncManager
import app.session.AccountManager
import app.streak.toWidgetData
import app.user.UserProfile
import app.util.Helpers
import app.util3.SoundManager
import app.util4.AppHelpers
import app.util4.IntentFactory
import config.RemoteConfig
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import pomodoro.ui.TimerStore
import pomodoro.ui.TimerStore2
import routine.configs.RoutineDataStore
import sync2.SyncManager

/*
 * Members that StreakSuspendTask calls under the names of its compiled form, each mapped onto the
 * owner's real member (or, where the owner keeps no such state, onto the state named in the call).
 */

/** Waits until the app's language set-up is done (RemoteConfig.waitWhileActive). */
@Suppress("UnusedReceiverParameter")
suspend fun IntentFactory.awaitReady() = RemoteConfig.waitWhileActive()

@Suppress("UnusedReceiverParameter")
fun UserProfile.userId(): String = AccountManager.getCurrentUid()

/** The push server's client. */
@Suppress("UnusedReceiverParameter")
val PushSyncManager.apiClient: NetworkClient get() = AppInitializer(1).invoke() as NetworkClient

private var advertisingId: String? = null

/** The device's advertising id, as last read (null before). */
@Suppress("UnusedReceiverParameter")
var RemoteConfig.identifier: String?
    get() = advertisingId
    set(value) {
        advertisingId = value
    }

/** The length of the current streak, in days. */
suspend fun HabitRoutineRepository.loadStreakDays(): Int = getSummaryForMode(true).toWidgetData().streakCount

/** Plays the sound [rawId] (a raw resource). */
@Suppress("UnusedReceiverParameter")
fun SubscriptionState.update(rawId: Int) = SoundManager.playSound(rawId)

/* The pomodoro session as the compiled code reads it from TimerStore. */

@Suppress("UnusedReceiverParameter")
val TimerStore.title: MutableStateFlow<String> get() = PomodoroSession.title

@Suppress("UnusedReceiverParameter")
var TimerStore.savedTitle: String
    get() = PomodoroSession.savedTitle
    set(value) {
        PomodoroSession.savedTitle = value
    }

@Suppress("UnusedReceiverParameter")
var TimerStore.sessionStart: Long
    get() = PomodoroSession.sessionStart
    set(value) {
        PomodoroSession.sessionStart = value
    }

@Suppress("UnusedReceiverParameter")
var TimerStore.sessionEnd: Long
    get() = PomodoroSession.sessionEnd
    set(value) {
        PomodoroSession.sessionEnd = value
    }

@Suppress("UnusedReceiverParameter")
val TimerStore.round: MutableStateFlow<Int> get() = PomodoroSession.round

@Suppress("UnusedReceiverParameter")
val TimerStore.mode: StateFlow<PomodoroPhase> get() = PomodoroSession.phase

/** The focus length in minutes (the pomodoro minutes setting). */
@Suppress("UnusedReceiverParameter")
val TimerStore.focusMinutes: StateFlow<Int> get() = TimerStore2.pomodoroMinutesState

@Suppress("UnusedReceiverParameter")
val TimerStore.shortBreakMinutes: StateFlow<Int> get() = TimerStore2.shortBreakMinutesState

/** The long break length in minutes: the app keeps one break setting (as TimerViewModel.longBreakStateFlow). */
@Suppress("UnusedReceiverParameter")
val TimerStore.longBreakMinutes: StateFlow<Int> get() = TimerStore2.shortBreakMinutesState

@Suppress("UnusedReceiverParameter")
val TimerStore.remainingSeconds: MutableStateFlow<Int> get() = PomodoroSession.remainingSeconds

/** The task tag of the session (the selected timer tag). */
@Suppress("UnusedReceiverParameter")
val TimerStore.tag: StateFlow<String> get() = TimerStore2.selectedTagState

/** Saves the phase PomodoroRecorder holds as a timer record. */
fun TimerStore.saveTimers() = saveTimers(listOf(PomodoroRecorder.record())) { null }

/* The session's module data. */

/** A result to hand on at once: the account's module is being loaded already. */
fun ModuleLoader.cached(): ResultLabel? = if (AccountManager.getAccountId() in loadingModules) AlreadyUpdating else null

/** Loads the account's module and hands the result to [onResult] (on an IO thread). */
fun ModuleLoader.load(onResult: (Any?) -> Any?): Job = launch { onResult(loadModule(AccountManager.getAccountId(), false)) }

/** The session's in-memory cache. */
@Suppress("UnusedReceiverParameter")
val RoutineDataStore.pendingItems: MutableMap<String, Any> get() = UserSessionScope.sessionCache

/** The modules waiting for clean-up. */
@Suppress("UnusedReceiverParameter")
val RoutineDataStore.profileStore: logging.Codec get() = UserSessionScope.pendingCleanup

/** The module store of the user [userId]. */
@Suppress("UnusedReceiverParameter")
fun AppHelpers.preferencesFor(userId: String): PreferenceStore = PreferenceStore.getInstance(userId)

@Suppress("UnusedReceiverParameter")
fun Helpers.toJson(map: Map<*, *>): JSONObject = JSONObject(map)

/** Launches [block], a compiled suspend lambda (scope, continuation) -> result, in the sync scope. */
fun SyncManager.launch(block: MultiStepCoroutine): Job =
    launch {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(scope, continuation) }
    }
