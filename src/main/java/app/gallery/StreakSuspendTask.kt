/*
 * Runs one of many unrelated suspend actions behind a single function type: the constructor fixes
 * a case index, and each invoke runs the matching private case method, passing its argument on
 * only to case 6. The cases read and write shared singletons: remote config, the analytics SDK,
 * billing, push sync, challenge badges, event tracking and the Pomodoro timer store. They affect
 * each other only through that shared state. Several cases bridge callback APIs into coroutines
 * with suspendCancellableCoroutine and suspend until the wrapped callback resumes them; others
 * wait with delay and then update a store.
 */
package app.gallery

import ads.identifier.getGaidSuspend
import analytics.AnalyticsHelper
import analytics.InitState
import app.analytics.init.InitCallback
import app.billing.callback.BillingCallback
import app.billing.result.BillingError
import app.billing2.BillingRepository
import app.billing5.SubscriptionState
import app.messaging.TaggedHolder
import app.challenge.ChallengeBadgeManager
import app.period.ChallengeType
import app.channel.ChannelKey
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import config.RemoteConfig
import app.coroutine.BillingQueryTask
import app.coroutine4.MultiStepCoroutine
import app.brinotor.BrinoTor
import app.dbblocks.DaoBlock
import app.ui.callbacks.DispatchLambda
import app.dialog.DialogTimingRegistry
import errors.BuilderAppender
import app.streak.StreakFeedbackFragment
import app.habit3.HabitRoutineRepository
import app.modules.ModuleLoader
import app.dialog.DialogLauncher
import network.JsonPoster
import app.plugin.PluginInterceptor
import app.plugin.PluginListener
import app.plugin.SdkPlugin
import app.pluginadapter.PluginAdapter
import app.pluginadapter.PluginAdapterImpl
import app.pluginservice.PluginService
import app.pluginservice.PluginServiceImpl
import app.pomodoro.ui.PomodoroRecorder
import pomodoro.ui.TimerStore
import project50.Project50PopupFragment
import app.push.PushActions
import app.push.PushSyncManager
import app.push.api.CallResumer
import app.push.model.PushResult
import app.push.model.RefreshTokenRequest
import app.push.model.ResultSuccess
import app.registry.FactoryRegistry
import app.registry.InterceptorRegistry
import app.registry.ListenerRegistry
import app.registry.PluginFactory
import app.registry.ServiceBindings
import app.remoteconfig.RemoteConfigHolder
import routine.configs.RoutineDataStore
import app.sdk.InitTask
import app.sdk.SdkCore
import abtesting.SdkOptions
import app.sdkcallbacks.CallbackRunner
import app.sdkthread.SdkThread
import app.session.AccountManager
import home.HomeViewModel
import app.stats.StreakStats
import app.streak.StreakRangeData
import app.common.AppResources
import app.sync.HabitSyncManager
import app.sync.ServerApi
import sync2.SyncManager
import app.text.EventText
import app.ui.callbacks.DispatchLambda2
import app.user.UserProfile
import app.util.Helpers
import app.util4.AppHelpers
import app.util4.IntentFactory
import app.wheel.ScreenEntry
import app.wheel.WheelFragment

import androidx.lifecycle.IndexedCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import java.util.Locale
import java.util.TimeZone

import life.enerjoy.alarm.app.track.EventTracker
import life.enerjoy.alarm.R

/**
 * Implements suspend (Any?) -> Any? so that one class can act as any of the 29 actions; the index
 * is set once at construction and never changes afterwards.
 */
class StreakSuspendTask(
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Any index not matched above, including negative numbers and anything above 27, falls through
     * to case28. Example: StreakSuspendTask(6).invoke(3) casts 3 to Number and returns true, while
     * null or a non-Number argument for index 6 fails the cast and throws.
     */
    override suspend fun invoke(p1: Any?): Any? = when (caseIndex) {
        0  -> case0()
        1  -> case1()
        2  -> case2()
        3  -> case3()
        4  -> case4()
        5  -> case5()
        6  -> case6((p1 as Number).toInt())
        7  -> case7()
        8  -> case8()
        9  -> case9()
        10 -> case10()
        11 -> case11()
        12 -> case12()
        13 -> case13()
        14 -> case14()
        15 -> case15()
        16 -> case16()
        17 -> case17()
        18 -> case18()
        19 -> case19()
        20 -> case20()
        21 -> case21()
        22 -> case22()
        23 -> case23()
        24 -> case24()
        25 -> case25()
        26 -> case26()
        27 -> case27()
        else -> case28()
    }

    private suspend fun case0(): Any {
        // Prefers the cached remote-config range and falls back to the repository summary; when
        // both are null the case returns Unit without showing the fragment or logging anything.
        val range = RemoteConfigHolder.cache.streakRange.value
            ?: HabitRoutineRepository.getSummaryForMode(false)
            ?: return Unit
        // The range reaches the fragment through its arguments bundle under the key
        // streakRangeData.
        StreakFeedbackFragment().apply { arguments = bundleOf(Pair("streakRangeData", range)) }.show2()
        AnalyticsHelper.logEvent("commitment_page_triggered")
        val message = app.util.concatChecked("Commitment_Page_Triggered", "event: ", "Commitment_Page_Triggered", "message", emptyMap())
        // The same event goes both to analytics and to the Crashlytics log, so it also appears as
        // a breadcrumb in crash reports.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        return Unit
    }

    private suspend fun case1(): Any {
        IntentFactory.awaitReady()
        return Unit
    }

    private suspend fun case2(): Any {
        BrinoTor.flush()
        return Unit
    }

    private suspend fun case3(): Any {
        delay(2000L)
        val lang = Locale.getDefault().language
        // Only the language code is compared, so any region of German maps to german, and every
        // language other than these four is sent as english.
        val settingsLang = when {
            "de" == lang -> "german"
            "es" == lang -> "spanish"
            "fr" == lang -> "french"
            "pt" == lang -> "portuguese"
            else -> "english"
        }
        ServerApi.updateLanguage(settingsLang)
        return Unit
    }

    private suspend fun case4(): Any {
        // The flag is cleared only on status 200; any other status leaves needUnbindToken
        // unchanged, and an exception propagates without touching it.
        if (ServerApi.pingServer(true) == 200) {
            AccountManager.getPrefs().putBoolean("needUnbindToken", false)
        }
        return Unit
    }

    private suspend fun case5(): Any {
        // The counter is raised before the one-second wait, so it already includes this attempt
        // while the wait runs.
        HabitSyncManager.pullRetryCount++
        delay(1000L)
        HabitSyncManager.startSync(false)
        return Unit
    }

    private suspend fun case6(result: Int): Boolean {
        // Zero and negative values both map to false.
        return result > 0
    }

    private suspend fun case7(): Any {
        RemoteConfigHolder.getCachedConfig(false)
        return Unit
    }

    private suspend fun case8(): Any {
        val apiClient = PushSyncManager.apiClient
        val userToken = PushSyncManager.getReminderToken()
        // Suspends until CallResumer resumes the continuation with the outcome of the enqueued
        // addDevice call.
        val result = suspendCancellableCoroutine<PushResult> { cont ->
            val currentTimeMillis = System.currentTimeMillis()
            // Offset from UTC in whole hours
            val offsetHours = (TimeZone.getDefault().getOffset(currentTimeMillis) / 3600000L).toInt()
            apiClient.api.addDevice(RefreshTokenRequest(userToken, offsetHours)).enqueue(CallResumer(cont))
        }
        // A result that is not ResultSuccess, and a ResultSuccess whose isSuccess is false, both
        // end the case before the database work and the refresh.
        if (result !is ResultSuccess) {
            return Unit
        }
        if (!result.isSuccess) {
            return Unit
        }
        val pushDao = PushSyncManager.database().pushDao()
        // refreshPushes runs only after this database block has resumed the coroutine.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            sqlite.performSuspending(cont, pushDao.database, false, true, DaoBlock(15))
        }
        PushSyncManager.refreshPushes()
        return Unit
    }

    /**
     * The advertising id is stored in RemoteConfig.identifier and also returned as the result.
     */
    private suspend fun case9(): Any =
        getGaidSuspend().id.also {
            RemoteConfig.identifier = it
        }

    private suspend fun case10(): Any? = suspendCancellableCoroutine { cont ->
        val initCallback = InitCallback(cont)
        when (AnalyticsHelper.state) {
            InitState.INITING -> Unit
            InitState.INIT_SUCCESSFUL -> cont.resume(true)
            else -> {
                // The state becomes INITING before any SDK work is posted, so a second call
                // arriving in the meantime takes the INITING branch instead of starting another
                // init.
                AnalyticsHelper.state = InitState.INITING
                val sdk = SdkCore.instance
                val application = AnalyticsHelper.application
                val config = AnalyticsHelper.options
                val plugins = ArrayList<SdkPlugin>()
                // If the SdkPlugin class cannot be loaded, the error is swallowed and the list
                // stays empty, so the registration loop below runs zero times.
                try {
                    plugins.add(SdkPlugin())
                } catch (e: NoClassDefFoundError) {
                    e.message
                }
                val options = SdkOptions()
                options.config = config
                options.debug = false
                val callbackAdapter = TaggedHolder(initCallback, 8)
                // An SDK that is already initialized only gets the callback posted to its thread;
                // otherwise the ids are reset, plugins are registered and the full InitTask is
                // posted.
                if (sdk.initialized) {
                    SdkThread.post(CallbackRunner(callbackAdapter, 2))
                } else {
                    SdkThread.primaryId = ""
                    SdkThread.secondaryId = ""
                    for (plugin in plugins) {
                        // Registers the plugin's factory, interceptor, listener and bindings
                        FactoryRegistry.factories.put(ChannelKey.PRIMARY, PluginFactory(1))
                        InterceptorRegistry.interceptors.add(PluginInterceptor())
                        ListenerRegistry.listeners.add(PluginListener())
                        ServiceBindings.services.put(PluginService::class.java, PluginServiceImpl::class.java)
                        ServiceBindings.adapters.put(PluginAdapter::class.java, PluginAdapterImpl::class.java)
                    }
                    SdkThread.post(InitTask(application, options, callbackAdapter, 0))
                }
            }
        }
    }

    private suspend fun case11(): Any? = suspendCancellableCoroutine { cont ->
        val onFinish = DialogTimingRegistry(cont, 7)
        val billingCallback = BillingCallback(onFinish, 23)
        // With no billing data source, the callback gets a BillingError at once and no query is
        // launched on the repository scope.
        if (BillingRepository.billingDataSource == null) {
            billingCallback.invoke(BillingError(null, "billingDataSource not initialized"))
        } else {
            BillingRepository.scope.launch(block = BillingQueryTask(15, billingCallback, null))
        }
    }

    private suspend fun case12(): Any {
        JsonPoster.postJson(UserProfile.userId())
        return Unit
    }

    private suspend fun case13(): Any {
        val days = HabitRoutineRepository.loadStreakDays()
        // The cached streak days are replaced outright by whatever the repository returns.
        StreakStats.streakDays = days
        return Unit
    }

    private suspend fun case14(): Any {
        // Nothing is shown when the flag is false, including when the key is absent and the
        // default false is used.
        val result = RemoteConfig.getBoolean("issue-9koy5sz44", "if_exist", false)
        if (result) {
            // When home is ready the wheel dialog opens now; otherwise an entry is registered
            // under BeforeSubscribe for later.
            if (HomeViewModel.isHomeReady) {
                DialogLauncher.show(WheelFragment(), null, 7)
            } else {
                val pendingDialog = ScreenEntry(0)
                pendingDialog.onClick = PushActions(12)
                DialogTimingRegistry.register("BeforeSubscribe", pendingDialog)
                pendingDialog.onClick = IndexedCallback(pendingDialog, 3)
            }
        }
        return Unit
    }

    private suspend fun case15(): Any {
        delay(100L)
        SubscriptionState.update(R.raw.create_record)
        return Unit
    }

    private suspend fun case16(): Any {
        delay(1000L)
        Project50PopupFragment.isDismissed = false
        return Unit
    }

    private suspend fun case17(): Any {
        ChallengeBadgeManager.hasCachedActive = false
        return Unit
    }

    private suspend fun case18(): Any {
        // The badge is refreshed before it is marked seen; case19 does the same for the Streak
        // type.
        ChallengeBadgeManager.refresh(ChallengeType.Streak2026)
        ChallengeBadgeManager.markSeen(ChallengeType.Streak2026)
        return Unit
    }

    private suspend fun case19(): Any {
        ChallengeBadgeManager.refresh(ChallengeType.Streak)
        ChallengeBadgeManager.markSeen(ChallengeType.Streak)
        return Unit
    }

    private suspend fun case20(): Any {
        delay(2000L)
        // Clearing the pending flag and flushing happen as one unit for any other code that takes
        // EventTracker.lock.
        synchronized(EventTracker.lock) {
            EventTracker.flushPending = false
            EventTracker.flush()
        }
        return Unit
    }

    private suspend fun case21(): Any {
        delay(2000L)
        synchronized(EventTracker.lock) {
            // Same pattern as case20, but it clears the sync flag and calls sync.
            EventTracker.syncPending = false
            EventTracker.sync()
        }
        return Unit
    }

    private suspend fun case22(): Any {
        val text = TimerStore.title
        // The title flow gets the resource string first, and the same string is then stored as
        // savedTitle, so both hold identical text.
        text.emit(AppResources.getStringRes(2131951758))
        val str = AppResources.getStringRes(2131951758)
        TimerStore.savedTitle = str
        return Unit
    }

    private suspend fun case23(): Any {
        val sessionStart = TimerStore.sessionStart
        // Rounds are one-based: with 3 pomodoros recorded since sessionStart, round 4 is emitted.
        val pomodoroCount = PomodoroRecorder.countPomodoros(sessionStart) + 1
        TimerStore.round.emit(pomodoroCount)
        return Unit
    }

    private suspend fun case24(): Any {
        // Ordinals 0, 1 and 2 select focus, short break and long break minutes; any other ordinal
        // throws. Example: a 5-minute short break emits 300 seconds.
        val minutes = when (TimerStore.mode.value.ordinal) {
            0 -> TimerStore.focusMinutes.value
            1 -> TimerStore.shortBreakMinutes.value
            2 -> TimerStore.longBreakMinutes.value
            else -> throw NoWhenBranchMatchedException()
        }
        TimerStore.remainingSeconds.emit(minutes * 60)
        return Unit
    }

    private suspend fun case25(): Any {
        val minutes = when (TimerStore.mode.value.ordinal) {
            0 -> TimerStore.focusMinutes.value
            1 -> TimerStore.shortBreakMinutes.value
            2 -> TimerStore.longBreakMinutes.value
            else -> throw NoWhenBranchMatchedException()
        }
        TimerStore.remainingSeconds.emit(minutes * 60)
        val now = System.currentTimeMillis()
        // sessionStart is set only while it is still 0, so an ongoing session keeps its first
        // start time, while sessionEnd moves to now on each call.
        if (TimerStore.sessionStart == 0L) {
            TimerStore.sessionStart = now
        }
        TimerStore.sessionEnd = now
        // The count is taken after sessionStart has been set, so the round uses the start time in
        // force for this session.
        val pomodoroCount = PomodoroRecorder.countPomodoros(TimerStore.sessionStart)
        TimerStore.round.emit(pomodoroCount + 1)
        val mode = TimerStore.mode.value
        val sessionStart = TimerStore.sessionStart
        val taskName = TimerStore.tag.value
        // The duration is computed from the current mode's minutes in the same way; for example,
        // 25 focus minutes give 1500 seconds.
        val minutesMode = when (TimerStore.mode.value.ordinal) {
            0 -> TimerStore.focusMinutes.value
            1 -> TimerStore.shortBreakMinutes.value
            2 -> TimerStore.longBreakMinutes.value
            else -> throw NoWhenBranchMatchedException()
        }
        val durationSeconds = minutesMode * 60
        val sessionEnd = TimerStore.sessionEnd
        // All recorder fields are set before saveTimers runs.
        PomodoroRecorder.modeName = mode.name
        PomodoroRecorder.startTime = sessionStart
        PomodoroRecorder.endTime = sessionEnd
        PomodoroRecorder.durationSeconds = durationSeconds
        PomodoroRecorder.tag = taskName
        TimerStore.saveTimers()
        return Unit
    }

    private suspend fun case26(): Any? = suspendCancellableCoroutine { cont ->
        val onFinish = DialogTimingRegistry(cont, 15)
        // A cached module result finishes the call at once. Otherwise pending items are cleared,
        // the account is refreshed, non-empty profile maps are saved and flagged, and the loader
        // then runs with the same finish callback.
        val cached = ModuleLoader.cached()
        if (cached != null) {
            onFinish.invoke(cached)
        } else {
            RoutineDataStore.pendingItems.clear()
            AccountManager.refresh()
            val pendingProfiles = HashMap<String, HashMap<*, *>>()
            val array = RoutineDataStore.profileStore.items
            val localProfiles = ArrayList<Any>()
            for (i in 0 until array.size) {
                array[i]
            }
            val iterator = localProfiles.iterator()
            if (iterator.hasNext()) {
                throw BuilderAppender.errorFor(iterator)
            }
            for ((module, profileMap) in pendingProfiles) {
                // Empty profile maps are skipped, so they neither overwrite the stored JSON nor
                // mark their module for push.
                if (profileMap.isNotEmpty()) {
                    val userId = AccountManager.getCurrentUid()
                    val editor = AppHelpers.preferencesFor(userId)
                    val json = Helpers.toJson(profileMap).toString()
                    // Each module's JSON is stored under the module's own name in the current
                    // user's preferences.
                    editor.putString(module, json)
                    ModuleLoader.setNeedPush(module, true)
                }
            }
            ModuleLoader.load(onFinish)
        }
    }

    private suspend fun case27(): Any? = suspendCancellableCoroutine { cont ->
        ModuleLoader.load(DialogTimingRegistry(cont, 14))
    }

    private suspend fun case28(): Any? = suspendCancellableCoroutine { cont ->
        val finish = DialogTimingRegistry(cont, 13)
        val onException = DispatchLambda2(cont, 15)
        // Passing null removes every pending callback and message on the main handler, so work
        // queued there earlier is dropped before the new sync starts.
        SyncManager.mainHandler.removeCallbacksAndMessages(null)
        // The finish and exception callbacks both wrap the same continuation and are handed to the
        // launched coroutine.
        SyncManager.launch(block = MultiStepCoroutine(onException, finish, null, 29))
    }
}
