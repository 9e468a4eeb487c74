package app.gallery

import analytics.AnalyticsHelper
import analytics.InitState
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.auth2.AlreadyUpdating
import app.auth2.ResultLabel
import app.billing5.SubscriptionState
import app.content.UserSessionScope
import app.coroutine4.MultiStepCoroutine
import app.dialog.DialogTimingRegistry
import app.dialog.TimingStrategy
import app.habit3.HabitRoutineRepository
import app.modules.ModuleLoader
import app.network2.NetworkClient
import app.pomodoro.ui.PomodoroPhase
import app.pomodoro.ui.PomodoroRecorder
import app.pomodoro.ui.PomodoroSession
import app.prefs.PreferenceStore
import app.push.AppInitializer
import net.ellazo.SyncApi
import app.push.PushSyncManager
import app.session.AccountManager
import app.streak.toWidgetData
import app.sync.HabitSyncManager
import app.sync.ServerApi
import app.user.UserProfile
import app.util.Helpers
import app.util3.SoundManager
import app.util4.AppHelpers
import app.util4.IntentFactory
import config.RemoteConfig
import errors.BuilderAppender
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.JsonPoster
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

/** Sends the app language [language] to the server (updateLanguage). */
suspend fun ServerApi.submitSettings(language: String): Int = updateLanguage(language)

fun AccountManager.preferences(): PreferenceStore = getPrefs()

/** The id of the signed-in user (the anonymous id before sign-in). */
fun AccountManager.userId(): String = getCurrentUid()

@Suppress("UnusedReceiverParameter")
fun UserProfile.userId(): String = AccountManager.getCurrentUid()

/** The retries of a failed pull (case 5 is the retry HabitSyncManager launches while it is below 1). */
var HabitSyncManager.syncRequestCount: Int
    get() = pullRetryCount
    set(value) {
        pullRetryCount = value
    }

/** Starts a habit sync ([isStartPush]: the sync the app start pushes). */
fun HabitSyncManager.sync(isStartPush: Boolean) = startSync(isStartPush)

/** The push server's client. */
@Suppress("UnusedReceiverParameter")
val PushSyncManager.apiClient: NetworkClient get() = AppInitializer(1).invoke() as NetworkClient

/** The push server's calls. */
val NetworkClient.service: SyncApi get() = api

fun PushSyncManager.currentToken(): String = getReminderToken()

/** Sends the pushes not yet registered (refreshPushes). */
fun PushSyncManager.uploadPending() = refreshPushes()

/** The Room call of the compiled code in its continuation form: runs [block] and resumes [continuation]. */
@Suppress("UnusedReceiverParameter")
fun android.support.v4.media.session.a_2.J(
    continuation: Continuation<Any?>,
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> Any?,
): Any? {
    val body: suspend () -> Any? = { android.support.v4.media.session.a_2.J<Any?>(db, isReadOnly, inTransaction, block) }
    return body.startCoroutineUninterceptedOrReturn(continuation)
}

private var advertisingId: String? = null

/** The device's advertising id, as last read (null before). */
@Suppress("UnusedReceiverParameter")
var RemoteConfig.identifier: String?
    get() = advertisingId
    set(value) {
        advertisingId = value
    }

/** The analytics SDK's start-up state. */
var AnalyticsHelper.initState: InitState
    get() = state
    set(value) {
        state = value
    }

/** The options store the SDK starts with. */
val AnalyticsHelper.config: Any get() = options

fun AnalyticsHelper.application(): life.enerjoy.alarm.app.AlarmApplication = application

suspend fun JsonPoster.post(id: String): Any = postJson(id)

/** The length of the current streak, in days. */
suspend fun HabitRoutineRepository.loadStreakDays(): Int = getSummaryForMode(true).toWidgetData().streakCount

/** Queues [entry] for the popup timing [timing] (register). */
fun DialogTimingRegistry.enqueue(timing: String, entry: TimingStrategy) = register(timing, entry)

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

/** Marks the local data of [module] for upload. */
fun ModuleLoader.markSynced(module: String) = setNeedPush(module, true)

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

fun BuilderAppender.fromIterator(remaining: Iterator<*>): IllegalStateException = errorFor(remaining)

val SyncManager.handler: android.os.Handler get() = mainHandler

/** Launches [block], a compiled suspend lambda (scope, continuation) -> result, in the sync scope. */
fun SyncManager.launch(block: MultiStepCoroutine): Job =
    launch {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(scope, continuation) }
    }

/** Whether the main screen is shown, so popups may show at once (HomeViewModel.isHomeReady). */
@Suppress("UnusedReceiverParameter")
val home.HomeViewModel.Companion.isReady: Boolean get() = home.HomeViewModel.isHomeReady

/** What runs once the popup was shown (ScreenEntry.onClick). */
var app.wheel.ScreenEntry.action: Function0<*>?
    get() = onClick
    set(value) {
        onClick = value
    }
