/*
 * Runs one of many unrelated jobs, picked by taskId, each reading its three inputs from first,
 * second and payload and casting them to the types that branch expects. The jobs include SDK
 * start-up with preference seeding, ID persistence, metric dispatch, cancellable callables, login
 * completion, personalization logging, work cancellation and completion, surface sync,
 * connectivity fan-out, reflective billing queries, playback queue tracking, emoji font loading,
 * remote config sync and view transition cleanup. Ids 0 to 28 each have their own branch, and any
 * other id falls to the final branch that ends a view transition. The caller must pair each taskId
 * with the argument types its branch casts, because a mismatch throws ClassCastException only when
 * run executes. Three branches delegate to private helpers, which read the same three slots.
 */
package app.task

import analytics.EventLogger
import analytics.EventLoggerImpl
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import androidx.work.impl.WorkDatabase
import appinfo.AppInfo
import billing.BillingClientV2
import billing.BillingClientV5
import billing.BillingProductType
import billing.BillingVersion
import billing.BillingWrapper
import billing.HistoryListenerHandler
import billing.HistoryQuery
import billing.ProductDetailsHandler
import billing.PurchaseHistoryLogger
import billing.ReflectionUtils
import bincache.BinCache
import binrefs.BinReference
import bins.BinConfig
import bins.BinRecord
import bins.SyncReason
import checks.Results
import clients.ClientHolder
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFi1dSDK
import com.appsflyer.internal.AFj1uSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.g_2
import com.google.firebase.messaging.r_2
import com.google.firebase.perf.session.SessionManager
import com.testsolution.ids.IDsProvider
import components.ComponentContainer
import configsync.ConfigSyncController
import configupdate.ConfigPatch
import connectivity.ConnectivityMonitor
import connectivitylisteners.ConnectivityListener
import containerkeys.ContainerKey
import continuations.ContinuationHolder
import core.SdkCore
import crashguard.CrashGuard
import dispatch.DispatchRunnable
import emojicallback.LoadCallback
import emojifont.ExecutorLoadCallback
import emojifont.FontMetadataLoader
import emojifont.MetadataLoader
import emojisetup.EmojiLoaderConfig
import events.EventComponent
import experiments.ExperimentEntry
import futures.CompletionCallback
import futures.FutureHolder
import idsource.IdSource
import immutables.FrozenList
import immutables.ListBuilder
import initcallback.InitResultCallback
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.H_2
import login.AuthRequest
import login.NativeLoginHandler
import login.WebLoginHandler
import mainthread.MainThread
import mediasource.LoadInfo
import mediasource.MediaPeriodKey
import network.NetworkUtils
import perfdispatch.MetricDispatcher
import perfmetrics.GaugeData
import perfmetrics.MetricRecord
import perfmetrics.NetworkRequestData
import perfmetrics.ProcessState
import perfmetrics.TraceData
import perfsession.SessionSnapshot
import personalization.PersonalizationReporter
import platform.TimelinePeriod
import platform.Transactions
import playbacktracking.QueueTracker
import player.EventRelay
import player.PlayerImpl
import player.QueueUpdate
import playeranalytics.PlaybackAnalytics
import prefkeys.ExtraPreferenceKeys
import prefkeys.PreferenceKeys
import prefkeys.TrackingComponent
import prefwriter.PreferenceWriter
import properties.PropertySnapshot
import properties.PropertyStore
import providers.DependencyProvider
import receivers.ReceiverRegistry
import remotebins.BinMode
import remotebins.BinPayload
import remoteconfig.ConfigSnapshot
import render.RenderCallback
import roomdb.SqlQuery
import runnables.IndexedRunnable
import sdkstate.InitState
import sdkstate.SdkState
import session.EventClient
import session.LoggedInSessionProvider
import settings.SdkSettings
import specialeffects.AnimationInfo
import specialeffects.EffectsController
import specialeffects.PendingOperation
import specialeffects.ViewState
import support.ConfigEditor
import support.FetchResult
import support.FontProviderLookup
import support.RuntimeExtras
import support.ValueStore
import surfacecompat.SurfaceControls
import surfacesync.SurfaceSyncGroups
import surfaceview.SurfaceSyncHost
import textmenu.FloatingCallback
import textmenu.MenuCallback
import textmenu.MenuSession
import textmenu.TextToolbar
import workcancel.WorkCanceller
import workids.WorkIds
import worklog.WorkLog
import workprocessor.ExecutionCallback
import workprocessor.StartToken
import workprocessor.WorkManagerCore
import workprocessor.WorkProcessor
import workprocessor.WorkerRunner
import workstart.ProcessorHandle

/**
 * Holds three untyped input slots and a selector. Nothing is checked at construction, so a wrong
 * type in first, second or payload for the chosen taskId only surfaces when run casts it.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val payload: Any?,
    val taskId: Int
) : Runnable {

    /**
     * Builds a task 7 from a cancel flag, a completion callback and a function. The function is
     * cast to r_2 so it fits the slot that branch 7 reads back and invokes as a Function0.
     */
    constructor(cancelled: AtomicBoolean, callback: CompletionCallback, function: Function0<*>) :
        this(cancelled, callback, function as kotlin.jvm.internal.r_2, 7)

    /**
     * Each branch returns after its own work. Exceptions that a branch does not catch itself
     * propagate to whatever thread executes this Runnable.
     */
    override fun run() {
        when (taskId) {
            // Creates and attaches a fresh SdkCore, builds its component containers, writes
            // install and version preferences, then picks a session provider and resumes the init
            // continuation with true. Every failing step ends in onInitFailed instead.
            0 -> {
                val provider = DefaultSessionProvider.instance
                var selected: Any? = provider
                val studyApplication = this.first as Application
                val config = this.second as InitConfig
                val initializeResultCallback = this.payload as InitResultCallback
                System.currentTimeMillis()
                val core = SdkCore()
                // The core is attached to the provider before any initialization, so provider.core
                // stays set even when initialization fails.
                provider.core = core
                val debugMode = config.debugMode
                // When the core reports it is already initialized, the whole setup is skipped and
                // control falls to onInitFailed below.
                if (!core.initialized) {
                    // The block yields true only when every nested step succeeds. Each failed
                    // check drops to the trailing false, and holding core.lock serializes this
                    // setup with other users of that lock.
                    val started = synchronized(core.lock) {
                        core.context = studyApplication
                        SdkCore.debugMode = debugMode
                        val components = core.components as ComponentContainer
                        var key = ContainerKey.DEFAULT
                        // The root container must initialize under the default key first, because
                        // the settings that may name an instance are read from it.
                        if (components.init(studyApplication, key, components)) {
                            val settings = (core.components as ComponentContainer)
                                .get(SdkSettings::class.java) as SdkSettings?
                            if (settings != null) {
                                core.settings = settings
                                val instanceName = settings.getInstanceName()
                                // A null or empty instance name keeps ContainerKey.DEFAULT as the
                                // key for the child container.
                                if (instanceName != null && instanceName.length != 0) {
                                    // One key per instance name, shared through the cache
                                    val cache = ContainerKey.cache
                                    // The same instance name maps to the same key object. For
                                    // example, name "alpha" creates and caches a key on the first
                                    // start and reuses that object later, so core.instances is
                                    // keyed consistently.
                                    var cached = cache.get(instanceName) as ContainerKey?
                                    if (cached == null) {
                                        cached = ContainerKey(instanceName)
                                        cache.put(instanceName, cached)
                                    }
                                    key = cached
                                }
                                // The child container is initialized with the root components as
                                // its parent. It is stored under the key only when its own init
                                // succeeds.
                                val container = ComponentContainer(0)
                                val context = core.context as Context
                                var registered = false
                                if (container.init(context, key, core.components as ComponentContainer)) {
                                    (core.instances as ConcurrentHashMap<Any, Any>).put(key, container)
                                    registered = true
                                }
                                if (registered) {
                                    // The core is marked initialized before the AppInfo and
                                    // TrackingComponent check. If either is missing, the core
                                    // stays flagged as initialized while the block returns false
                                    // and the failure callback runs.
                                    core.initialized = true
                                    val appInfo = core.container().get(AppInfo::class.java) as AppInfo?
                                    if (appInfo != null &&
                                        core.container().get(TrackingComponent::class.java) as TrackingComponent? != null
                                    ) {
                                        val editor = (core.settings as SdkSettings).edit()
                                        val writer = editor.writer as PreferenceWriter
                                        val keys = editor.keys as PreferenceKeys
                                        // The install version and install time are written once,
                                        // when no install time is stored yet. The version name,
                                        // version code, SDK version and package name are rewritten
                                        // on every successful start.
                                        if ((core.settings as SdkSettings).getInstallTime() == null) {
                                            writer.put("1.1.7.ey", keys.installVersionKey())
                                            val installTime = System.currentTimeMillis()
                                            writer.put(installTime, keys.installTimeKey())
                                        }
                                        val versionName = appInfo.getVersionName()
                                        writer.put(versionName, keys.versionNameKey())
                                        val versionCode = appInfo.getVersionCode()
                                        writer.put(versionCode, keys.versionCodeKey())
                                        writer.put("1.1.7.ey", keys.sdkVersionKey())
                                        val packageName = appInfo.getPackageName()
                                        writer.put(packageName, (editor.extraKeys as ExtraPreferenceKeys).packageNameKey())
                                        // One commit persists every put made through this editor,
                                        // then the block reports success.
                                        editor.commit()
                                        return@synchronized true
                                    }
                                }
                            }
                        }
                        false
                    }
                    if (started) {
                        // The provider must be flagged initialized here, because the logged-in
                        // provider below is only created when this flag is true.
                        provider.initialized = true
                        val clientHolder = config.clientHolder as ClientHolder
                        val activeCore = provider.core!!
                        val eventComponent = activeCore.container().get(EventComponent::class.java) as EventComponent?
                        if (eventComponent != null) {
                            // The event client is attached only when the container supplies an
                            // EventComponent. Otherwise clientHolder keeps whatever event client
                            // it already had.
                            clientHolder.eventClient = EventClient(eventComponent)
                        }
                        // A stored non-empty login id switches the session provider from the
                        // default to a logged-in one bound to the same core.
                        val loginId = SdkState.storage.read(String::class.java, "id_login") as String?
                        if (loginId != null && loginId.length != 0) {
                            var loggedIn: LoggedInSessionProvider? = null
                            if (provider.initialized) {
                                loggedIn = LoggedInSessionProvider(provider.core!!, loginId)
                            }
                            selected = loggedIn
                        }
                        // The provider and state are published before the continuation resumes, so
                        // code awaiting initialization sees both already set.
                        SdkState.sessionProvider = selected as SessionProvider?
                        SdkState.state = InitState.INIT_SUCCESSFUL
                        (initializeResultCallback.continuationHolder as ContinuationHolder)
                            .continuation.resumeWith(Result.success(true))
                        System.currentTimeMillis()
                        return
                    }
                }
                // Reached when the core was already initialized or any setup check failed.
                initializeResultCallback.onInitFailed()
                System.currentTimeMillis()
                return
            }

            // Refreshes the advertising id and makes sure a cuid and an app install id exist. All
            // changes are written in one preferences edit while preferences.lock is held.
            1 -> {
                val preferences = this.first as IDsProvider
                val context = this.second as Context
                val sharedPreferences = this.payload as SharedPreferences

                synchronized(preferences.lock) {
                    // The advertising id is fetched anew on every run. An invalid result is
                    // blanked in memory only, and since "gaid" is then not written, any value
                    // stored earlier stays in preferences.
                    preferences.gaid = IDsProvider.fetchAdvertisingId(context)
                    val edit = sharedPreferences.edit()
                    val hasGaid = IDsProvider.isValid(preferences.gaid)
                    if (hasGaid) {
                        edit.putString("gaid", preferences.gaid)
                    } else {
                        preferences.gaid = ""
                    }

                    // A cuid is assigned only when the current one is invalid. It prefers the
                    // advertising id and otherwise uses a random UUID, and cuid_t records which
                    // source was used by its enum name.
                    if (!IDsProvider.isValid(preferences.cuid)) {
                        if (hasGaid) {
                            preferences.cuid = preferences.gaid
                            preferences.cuidType = IdSource.GAID
                        } else {
                            preferences.cuid = UUID.randomUUID().toString()
                            preferences.cuidType = IdSource.UUID
                        }
                        edit.putString("cuid", preferences.cuid).putString("cuid_t", preferences.cuidType.name)
                    }

                    // The install id is generated once, when it is null or empty, and kept
                    // afterwards.
                    if (TextUtils.isEmpty(preferences.appInstallId)) {
                        preferences.appInstallId = UUID.randomUUID().toString()
                        edit.putString("app_install_id", preferences.appInstallId)
                    }

                    // apply writes every put from this edit together, asynchronously.
                    edit.apply()
                }
                return
            }

            // Delegates entirely to SessionManager.b with the three inputs.
            2 -> {
                SessionManager.b(
                    first as SessionManager,
                    second as Context,
                    payload as SessionSnapshot
                )
                return
            }

            // Branches 3, 4 and 5 differ only in the metric type and its setter. Each wraps one
            // metric into a fresh MetricRecord builder and hands the builder to the dispatcher
            // along with the process state.
            3 -> {
                val dispatcher = first as MetricDispatcher
                val metric = second as TraceData
                val state = payload as ProcessState

                val builder = MetricRecord.newBuilder()
                // copyOnWrite runs before the setter writes through builder.instance, and all
                // three metric branches keep that order.
                builder.copyOnWrite()
                MetricRecord.setTrace(
                    (builder.instance as MetricRecord),
                    metric
                )

                dispatcher.dispatch(builder, state)
                return
            }

            4 -> {
                val dispatcher = first as MetricDispatcher
                val metric = second as NetworkRequestData
                val state = payload as ProcessState

                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setNetworkRequest(
                    (builder.instance as MetricRecord),
                    metric
                )

                dispatcher.dispatch(builder, state)
                return
            }

            5 -> {
                val dispatcher = first as MetricDispatcher
                val metric = second as GaugeData
                val state = payload as ProcessState

                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setGauge(
                    (builder.instance as MetricRecord),
                    metric
                )

                dispatcher.dispatch(builder, state)
                return
            }

            6 -> {
                // Same behaviour as branch 7, except that payload is read directly as a Function0.
                processTaskInBackground()
                return
            }

            // The function runs only while the cancel flag is false. A cancelled task calls
            // neither callback.
            7 -> {
                val cancelled = first as AtomicBoolean
                val callback = second as CompletionCallback
                val task = payload as kotlin.jvm.internal.r_2
                if (!cancelled.get()) {
                    try {
                        // onSuccess sits inside the try, so an exception thrown by the callback
                        // itself is also reported through onError.
                        callback.onSuccess((task as Function0<*>).invoke())
                    } catch (th: Throwable) {
                        callback.onError(th)
                    }
                }
                return
            }

            // Validates the returned values, then completes the login. A validation failure
            // completes with null values and the exception.
            8 -> {
                val handler = first as WebLoginHandler
                val request = second as AuthRequest
                val values = payload as Bundle

                try {
                    handler.validateResult(request, values)
                    // completeLogin also sits inside the try, so a FacebookException it throws
                    // leads to a second completeLogin call carrying that error.
                    handler.completeLogin(request, values, null)
                } catch (e: FacebookException) {
                    handler.completeLogin(request, null, e)
                }
                return
            }

            9 -> {
                val handler = first as NativeLoginHandler
                val request = second as AuthRequest
                val extras = payload as Bundle

                // FacebookServiceException is caught first, as the more specific type. Its server
                // error supplies the type, message and numeric code, the code passed as a string.
                try {
                    handler.processExtras(request, extras)
                    handler.handleSuccess(request, extras)
                } catch (e: FacebookServiceException) {
                    val serverError = e.requestError
                    handler.handleError(
                        request, serverError.errorType, serverError.errorMessage(),
                        serverError.errorCode.toString()
                    )
                } catch (e: FacebookException) {
                    // A generic failure passes only the message, with no error type or code.
                    handler.handleError(request, null, e.message, null)
                }
                return
            }

            // Logs a personalization assignment once for each new choice of an arm key. Every
            // missing prerequisite returns early without touching loggedChoices.
            10 -> {
                val reporter = first as PersonalizationReporter
                val armKey = second as String
                val snapshot = payload as ConfigSnapshot

                val tracker = reporter.tracker

                val provider = tracker.analyticsProvider as DependencyProvider<*>

                // Without a logger from the provider nothing is logged, and the choice is not
                // recorded, so a later run can still log it.
                val logger = provider.get() as EventLogger?
                if (logger == null) {
                    return
                }

                val metadata = snapshot.personalizationMetadata
                // Empty metadata, empty config values, a missing entry for the arm or an empty
                // choiceId all stop the task here.
                if (metadata.length() < 1) {
                    return
                }

                val configValues = snapshot.configValues
                if (configValues.length() < 1) {
                    return
                }

                val armMetadata = metadata.optJSONObject(armKey)
                if (armMetadata == null) {
                    return
                }

                val choiceId = armMetadata.optString("choiceId")
                if (choiceId.isEmpty()) {
                    return
                }

                // Checking and recording under one lock keeps the same choice from being logged
                // twice. For example, with arm "a" and choice "c1" already stored, a repeat
                // returns, while "c2" replaces it and is logged.
                synchronized(tracker.loggedChoices) {
                    if (choiceId == (tracker.loggedChoices as Map<*, *>)[armKey]) {
                        return
                    }
                    (tracker.loggedChoices as MutableMap<String, String>)[armKey] = choiceId
                }

                val bundle = Bundle()
                bundle.putString("arm_key", armKey)
                bundle.putString(
                    "arm_value",
                    configValues.optString(armKey)
                )
                bundle.putString(
                    "personalization_id",
                    armMetadata.optString("personalizationId")
                )
                // The index falls back to -1 when armIndex is absent.
                bundle.putInt(
                    "arm_index",
                    armMetadata.optInt("armIndex", -1)
                )
                bundle.putString(
                    "group",
                    armMetadata.optString("group")
                )

                // Report the personalization assignment, then the choice id
                val connector = logger as EventLoggerImpl
                connector.logEvent(
                    "fp",
                    "personalization_assignment", bundle
                )

                // The second event carries only the choice id, under "_fpid".
                val choiceBundle = Bundle()
                choiceBundle.putString("_fpid", choiceId)
                connector.logEvent("fp", "_fpc", choiceBundle)
                return
            }

            // Handles a finished worker. It reads the worker's boolean result, removes the worker
            // if it is still the one registered for its spec, and tells every execution listener.
            11 -> {
                val processor = first as WorkProcessor
                val futureHolder = second as FutureHolder
                val runner = payload as WorkerRunner

                // Listeners receive true whenever reading the future is interrupted or fails.
                var result = true
                try {
                    result = futureHolder.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep the default result
                } catch (e: ExecutionException) {
                    // keep the default result
                }

                synchronized(processor.lock) {
                    val workInfo = WorkIds.generationalIdOf(runner.spec)
                    val workSpec = workInfo.specId
                    // The identity check keeps a newer runner registered under the same spec id
                    // from being removed when an older one finishes.
                    if (processor.findWorker(workSpec) === runner) {
                        processor.removeWorker(workSpec)
                    }

                    WorkLog.get()
                    // The listeners run while processor.lock is held.
                    for (executionListener in processor.listeners) {
                        (executionListener as ExecutionCallback).onExecuted(workInfo, result)
                    }
                }
                return
            }

            // Starts work on the handle's processor with the given token and runtime extras.
            12 -> {
                val handle = first as ProcessorHandle
                val token = second as StartToken
                val extras = payload as RuntimeExtras

                val processor = handle.processor as WorkProcessor
                processor.startWork(token, extras)
                return
            }

            13 -> {
                // Cancels every work spec that carries the given unique name and whose state is
                // not among those excluded by the query.
                val database = first as WorkDatabase
                val name = second as String
                val workManager = payload as WorkManagerCore

                val dao = database.E()
                // The query takes one bound argument, the name, and matches spec ids through the
                // workname table.
                val query = SqlQuery.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND" +
                            " id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                )
                query.bindString(1, name)
                val db = dao.db
                // Asserts that this read does not run inside a suspending transaction.
                db.assertNotSuspendingTransaction()
                val cursor = android.support.v4.media.session.a_2.K(db, query, false)
                // All ids are read first, and the cursor is closed and the query released in
                // finally, so both are freed even if reading throws and before any cancel runs.
                val workSpecIdList = try {
                    val arrayList = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0))
                    }
                    arrayList
                } finally {
                    cursor.close()
                    query.release()
                }

                // Each matching spec is cancelled on its own. An empty result cancels nothing.
                for (workSpecId in workSpecIdList) {
                    WorkCanceller.cancel(workManager, workSpecId)
                }
                return
            }

            // Runs only when the surface view has a root surface control. It creates a sync group,
            // stores it on the host, adds the root control, runs onReady, then applies a new
            // transaction on the next draw.
            14 -> {
                val host = first as SurfaceSyncHost
                val surfaceView = second as SurfaceView
                val onReady = payload as RenderCallback

                val rootSurfaceControl = surfaceView.rootSurfaceControl
                // With no root surface control nothing happens, and onReady is not called.
                if (rootSurfaceControl != null) {
                    val group = SurfaceSyncGroups.create()
                    host.syncGroup = group
                    // The result of adding the root control is handed to Results.consume and not
                    // inspected here.
                    Results.consume(group.add(rootSurfaceControl, IndexedRunnable(14)))
                    onReady.run()
                    SurfaceControls.applyTransactionOnDraw(
                        rootSurfaceControl,
                        Transactions.newTransaction()
                    )
                }
                return
            }

            // On a connectivity-change broadcast, compares the current connection state with the
            // last one seen. Sync listeners are told only when the state changes to connected.
            15 -> {
                val intent = first as Intent
                val context = second as Context
                val monitor = payload as ConnectivityMonitor

                val action = intent.action
                if (TextUtils.equals(action, "android.net.conn.CONNECTIVITY_CHANGE")) {
                    ReceiverRegistry.entries
                    val connected = NetworkUtils.isConnected(context)
                    // When the state is unchanged, nothing runs. The listener list is copied, so
                    // changes to it made during callbacks do not disturb this loop.
                    if (connected != monitor.connected) {
                        val arrayList = ArrayList(monitor.listeners as ArrayList<*>)
                        for (item in arrayList) {
                            val listener = item as ConnectivityListener
                            if (connected) {
                                // Listeners whose target returns null are skipped.
                                val syncListener = listener.target.get() as SyncListener?
                                syncListener?.onSync(SyncReason.NETWORK_RESTORED)
                            }
                        }
                        // The stored state is updated after notifying, and also on a change to
                        // disconnected, which notifies no one.
                        monitor.connected = connected
                    }
                }
                return
            }

            // Starts an action mode on the toolbar's view with a wrapper around the menu callback,
            // and stores the result on the toolbar.
            16 -> {
                val toolbar = first as TextToolbar
                val menuCallback = second as MenuCallback
                val session = payload as MenuSession

                val actionMode = toolbar.view.startActionMode(FloatingCallback(menuCallback), 1)
                toolbar.actionMode = actionMode

                // When no action mode could be started, the menu session is closed right away.
                if (actionMode == null) {
                    session.close()
                }
                return
            }

            // Branches 17 to 19 only forward their three cast inputs to a static method of the
            // first input's class.
            17 -> {
                AFa1tSDK.f(first as AFa1tSDK, second as Context, payload as Intent)
                return
            }

            18 -> {
                AFd1ySDK.a(first as AFd1ySDK, second as Throwable, payload as String)
                return
            }

            19 -> {
                AFj1uSDK.c(first as AFj1uSDK, second as AFi1dSDK, payload as Runnable)
                return
            }

            // Handles the intent, then completes the task source with a null result.
            20 -> {
                val service = first as g_2
                val intent = second as Intent
                val completion = payload as TaskCompletionSource<Any?>

                try {
                    service.handleIntent(intent)
                } finally {
                    // The finally block completes waiters whether handleIntent returns or throws,
                    // and an exception still propagates afterwards.
                    completion.setResult(null)
                }
                return
            }

            // Rebuilds the queue tracker from a freshly built period queue and the period now
            // being read, then refreshes it against the player's current timeline.
            21 -> {
                val queueUpdate = first as QueueUpdate
                val builder = second as ListBuilder
                val readingPeriod = payload as MediaPeriodKey

                val playbackAnalytics = queueUpdate.analytics
                val queue = builder.build()
                val tracker = playbackAnalytics.queueTracker
                val player = playbackAnalytics.player

                tracker.queue = FrozenList.copyOf(queue)
                // With an empty queue, the playing and reading periods keep their previous values.
                // For example, queue [p0, p1] sets p0 as playing and the passed period as reading.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as MediaPeriodKey
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is resolved only when none is set yet, using the new queue,
                // the playing period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.resolveCurrentPeriod(
                        player,
                        tracker.queue as FrozenList,
                        tracker.playingPeriod as MediaPeriodKey?,
                        tracker.period as TimelinePeriod
                    )
                }
                // The timeline refresh comes last, so it sees the queue and periods set above.
                tracker.updateTimeline((player as PlayerImpl).currentTimeline())
                return
            }

            // Unpacks a window index and a period key from the pair and passes them to the
            // playback analytics listener together with the load info.
            22 -> {
                val relay = first as EventRelay
                val pair = second as Pair<*, *>
                val loadInfo = payload as LoadInfo

                val analytics = relay.host.analyticsListener as PlaybackAnalytics

                // The window index may be null, but the period key is cast as non-null and throws
                // if it is missing.
                val windowIndex = pair.first as Int?
                val periodKey = pair.second as MediaPeriodKey
                analytics.onLoadInfo(windowIndex, periodKey, loadInfo)
                return
            }

            23 -> {
                loadEmojiFont()
                return
            }

            // Queries the subscription purchase history with the given billing version and
            // context, unless CrashGuard has disabled PurchaseHistoryLogger.
            24 -> {
                val wrapperRef = first as H_2
                val billingVersion = second as BillingVersion
                val context = payload as Context

                if (!CrashGuard.isDisabled(PurchaseHistoryLogger::class.java)) {
                    try {
                        val executor = wrapperRef.a as BillingWrapper
                        executor.query(
                            BillingProductType.SUBS,
                            HistoryQuery(
                                billingVersion,
                                context,
                                1
                            )
                        )
                    } catch (th: Throwable) {
                        // Any failure of the query is handed to CrashGuard for
                        // PurchaseHistoryLogger instead of propagating.
                        CrashGuard.handle(
                            th, PurchaseHistoryLogger::class.java
                        )
                    }
                }
                return
            }

            // Builds a dynamic proxy for the client's listener interface, backed by
            // HistoryListenerHandler, then reflectively calls the client's query method with the
            // product type name and that proxy.
            25 -> {
                val client = first as BillingClientV2
                // Despite its local name, this holds the listener interface Class. Its loader and
                // the Class itself define the proxy below.
                val classLoader = client.listenerInterface
                val event = second as BillingProductType
                val defaultImpl = payload as Runnable

                if (!CrashGuard.isDisabled(BillingClientV2::class.java)) {
                    try {
                        val proxiedListener: Any = Proxy.newProxyInstance(
                            classLoader.classLoader,
                            arrayOf<Class<*>>(classLoader),
                            HistoryListenerHandler(client, event, defaultImpl)
                        )

                        val appId = client.clientClass
                        val playbillingLibraryVersion = client.queryMethod
                        var receiver: Any? = null
                        // The receiver stays null when the client is disabled or its getter
                        // throws, and the reflective call below still runs with that null
                        // receiver.
                        if (!CrashGuard.isDisabled(client)) {
                            try {
                                receiver = client.client
                            } catch (th: Throwable) {
                                CrashGuard.handle(th, client)
                            }
                        }
                        ReflectionUtils.invoke(
                            playbillingLibraryVersion,
                            appId,
                            receiver,
                            event.typeName,
                            proxiedListener
                        )
                    } catch (th2: Throwable) {
                        // Any failure in building or invoking is reported to CrashGuard under
                        // BillingClientV2.
                        CrashGuard.handle(
                            th2, BillingClientV2::class.java
                        )
                    }
                }
                return
            }

            // Same pattern as branch 25, but the query takes a params object built reflectively.
            // Product type and callback go to ProductDetailsHandler as an argument array.
            26 -> {
                val client = first as BillingClientV5
                val listenerInterface = client.listenerInterface
                val productType = second as BillingProductType
                val runnable = payload as Runnable

                if (!CrashGuard.isDisabled(BillingClientV5::class.java)) {
                    try {
                        val classLoader = listenerInterface.classLoader
                        val interfaces = arrayOf<Class<*>>(listenerInterface)
                        val args = arrayOf<Any>(productType, runnable)
                        val proxiedListener: Any = Proxy.newProxyInstance(
                            classLoader,
                            interfaces,
                            ProductDetailsHandler(
                                client,
                                args
                            )
                        )

                        val clientClass = client.clientClass
                        val playbillingLibraryVersion = client.queryMethod
                        val receiver: Any? = if (!CrashGuard.isDisabled(client)) {
                            try {
                                client.client
                            } catch (th: Throwable) {
                                CrashGuard.handle(th, client)
                                null
                            }
                        } else {
                            null
                        }

                        val classRef = client.paramsBuilderClass
                        var params: Any? = null
                        if (!CrashGuard.isDisabled(client)) {
                            try {
                                val paramsClass = client.paramsClass
                                // newBuilder is invoked with a null receiver, as a static call on
                                // paramsClass. The product type name is then set, and build
                                // produces the params.
                                val paramsBuilder = ReflectionUtils.invoke(client.newBuilderMethod, paramsClass, null)
                                val typedBuilder = ReflectionUtils.invoke(
                                    client.setProductTypeMethod,
                                    classRef,
                                    paramsBuilder,
                                    productType.typeName
                                )
                                params = ReflectionUtils.invoke(client.buildMethod, classRef, typedBuilder)
                            } catch (th: Throwable) {
                                // If any builder step throws, or the client is disabled, params
                                // stays null and the query below still runs with null params.
                                CrashGuard.handle(th, client)
                            }
                        }

                        // The reflective query receives the receiver, the params and the proxied
                        // listener, in that order.
                        ReflectionUtils.invoke(playbillingLibraryVersion, clientClass, receiver, params, proxiedListener)
                    } catch (th2: Throwable) {
                        CrashGuard.handle(
                            th2, BillingClientV5::class.java
                        )
                    }
                }
                return
            }

            27 -> {
                syncSession()
                return
            }

            // Applies the pending operation's final view state only if it is still awaiting
            // container changes. Removing it first means it is applied at most once.
            28 -> {
                val awaitingContainerChanges = first as ArrayList<Any?>
                val operation = second as PendingOperation
                val transition = payload as EffectsController

                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    val view = operation.fragment.rootView
                    val finalState = operation.finalState as ViewState
                    finalState.applyTo(view)
                }
                return
            }

            else -> {
                // Any other taskId ends the view transition on the controller's container, then
                // marks the animation info complete.
                val controller = first as EffectsController
                val view = second as View
                val animationInfo = payload as AnimationInfo

                controller.container.endViewTransition(view)
                animationInfo.complete()
                return
            }
        }
    }

    /**
     * Finds the font provider config for the loader's context. The executor is set on the font
     * loader under its lock, then loading starts with a callback that runs on that executor.
     */
    private fun loadEmojiFont() {
        val loaderConfig = this.first as EmojiLoaderConfig
        val callback = this.second as LoadCallback
        val executorService = this.payload as ThreadPoolExecutor
        try {
            val config = FontProviderLookup.findConfig(loaderConfig.context)

            if (config == null) {
                // A missing config is turned into an exception, so it goes through the same
                // failure path as a load error.
                throw RuntimeException(
                    "EmojiCompat font provider not available on this device."
                )
            }

            val fontLoader = config.loader as FontMetadataLoader
            synchronized(fontLoader.lock) {
                fontLoader.executor = executorService
            }

            (config.loader as MetadataLoader).load(ExecutorLoadCallback(callback, executorService))
        } catch (t: Throwable) {
            // On any failure the callback is told and the executor is shut down, so no further
            // work can be queued on it.
            callback.onFailed(t)
            executorService.shutdown()
        }
    }

    /**
     * Runs the callable unless cancelled. The result goes to onSuccess, and any throwable,
     * including one thrown by onSuccess, goes to onError.
     */
    private fun processTaskInBackground() {
        val cancelled = this.first as AtomicBoolean
        val callback = this.second as CompletionCallback
        val callable = this.payload as Function0<*>
        if (!cancelled.get()) {
            try {
                callback.onSuccess(callable.invoke())
            } catch (th: Throwable) {
                callback.onError(th)
            }
        }
    }

    /**
     * Finishes a config fetch. It settles a pending reset, applies the bins from the response to
     * the config sink and the bin cache, records fetch timing, config id, segments and properties,
     * and may notify listeners. A same-day check on the install time then posts or clears a
     * main-thread task, and any queued sync starts. With a null fetchResult nothing runs, and
     * activeSync is not cleared.
     */
    private fun syncSession() {
        val fetchResult = first as FetchResult?
        val controller = second as ConfigSyncController
        val response = payload as r_2?

        if (fetchResult != null) {
            val bulkUpdate = fetchResult.bins as List<*>
            val configStore = controller.configStore
            // The reset flag is loaded from the store once and cached on the controller.
            if (controller.resetRequested == null) {
                controller.resetRequested = configStore.isResetRequested()
            }
            val resetRequested = controller.resetRequested!!
            if (resetRequested) {
                val requestedVersion = controller.requestedVersion
                if (requestedVersion != null) {
                    val version = configStore.getVersion()
                    // The reset is cleared, in memory and in the store, only when the requested
                    // version equals the stored one. For example, 4 and 4 clears it, while 3 and 4
                    // leaves it pending.
                    if (requestedVersion.toInt() == version) {
                        controller.resetRequested = false
                        val editor = configStore.editor()
                        editor.setResetRequested(false)
                        editor.apply()
                    }
                }
            }
            // The requested version is dropped whether or not it matched.
            controller.requestedVersion = null
            val components = controller.components
            val settings = components.settings
            val store = components.configStore
            if (response != null) {
                // A missing notify setting counts as enabled.
                val notify = store.isNotifyEnabled() ?: true
                // Configs are keyed by bin id, so with duplicate ids the later payload wins.
                val binConfigs = HashMap<String, BinConfig>()
                for (binPayload in response.e as List<BinPayload>) {
                    val id = binPayload.id
                    var mode = binPayload.mode
                    if (mode == null) {
                        mode = BinMode.DEFAULT
                    }
                    val experiments = binPayload.experiments
                    val experimentMap = HashMap<String, ExperimentEntry>()
                    if (experiments != null && experiments.isNotEmpty()) {
                        for (experiment in experiments as List<ExperimentEntry>) {
                            // Experiments are keyed by their key, so with duplicate keys the last
                            // one wins.
                            experimentMap[experiment.key] = experiment
                        }
                    }
                    // Null content becomes an empty string.
                    val bcpJsonConfig = binPayload.content ?: ""

                    val binConfig = BinConfig(
                        id,
                        bcpJsonConfig,
                        mode,
                        experimentMap,
                        false
                    )

                    binConfigs[id] = binConfig
                }
                val binConfigList = ArrayList(binConfigs.values)
                // The patch carries only the bin config list, and the other fields are left null.
                val patch = ConfigPatch(null, null, null, binConfigList, null, null, null, 2)
                components.configSink.update(patch)
                val cache = components.cacheHolder.cache as BinCache
                val list = ArrayList<BinRecord>()
                // Each referenced bin gets a record stamped now. Fresh content is preferred, then
                // cached content with its default flag, then empty content marked default. For
                // example, with A in the response, B only cached and C in neither, A is not
                // default, B keeps its cached flag and C is empty and default.
                for (reference in bulkUpdate as List<BinReference>) {
                    val id = reference.id
                    val binConfig = binConfigs[id]
                    val cached = cache.find(reference.id)
                    val content: String
                    val isDefault: Boolean
                    if (binConfig != null) {
                        content = binConfig.content
                        isDefault = false
                    } else if (cached != null) {
                        content = cached.content
                        isDefault = cached.isDefault
                    } else {
                        content = ""
                        isDefault = true
                    }
                    list.add(
                        BinRecord(id, content, System.currentTimeMillis(), isDefault)
                    )
                }
                cache.saveAll(list)
                val fetchStarted = response.c as Long
                val settingsEditor = settings.edit()
                val writer = settingsEditor.writer as PreferenceWriter

                // The fetch duration is now minus the start time from the response. For example, a
                // start at 1000 ms and a current time of 1450 ms give 450.
                val fetchDuration = System.currentTimeMillis() - fetchStarted
                val fetchDurationKey = (settingsEditor.keys as PreferenceKeys).fetchDurationKey()
                writer.put(fetchDuration, fetchDurationKey)

                val configId = response.b as String?
                if (configId != null) {
                    writer.put(configId, (settingsEditor.extraKeys as ExtraPreferenceKeys).configIdKey())
                }

                settingsEditor.commit()

                // When notify is enabled, this clears the pending-apply flag, notifies the core's
                // components if the core is initialized, and reschedules.
                if (notify) {
                    val core = components.coreProvider.core()
                    val configEditor = core.settings as ConfigEditor
                    val pendingApplyKey = (configEditor.keys as PreferenceKeys).pendingApplyKey()
                    (configEditor.store as ValueStore).put(false, pendingApplyKey)
                    configEditor.apply()

                    val listener = core.components as SyncListener?
                    if (listener != null && core.initialized) {
                        listener.onSync(SyncReason.CONFIG_APPLIED)
                    }
                    components.scheduler.reschedule()
                }
                // Segments are replaced wholesale with the response's list.
                components.segmentStore.replaceAll(response.d as List<*>)
                // Snapshots every stored property along with the user properties, and saves the
                // snapshot with the apply time.
                val snapshot = PropertySnapshot((fetchResult.propertyStore as PropertyStore).getAll())
                snapshot.userProperties = components.userProperties
                val storeEditor = store.editor()
                val keys = storeEditor.keys as PreferenceKeys
                val currentTimeMillis = System.currentTimeMillis()
                val valueStore = storeEditor.store as ValueStore
                val lastApplyTimeKey = keys.lastApplyTimeKey()
                valueStore.put(currentTimeMillis, lastApplyTimeKey)
                valueStore.put(snapshot, keys.propertiesKey())
                storeEditor.apply()
            }

            // Runs even without a response. Without a stored install time this step is skipped.
            val installTime = settings.getInstallTime()
            if (installTime != null) {
                val timeStamp = System.currentTimeMillis()

                val timestampCal = Calendar.getInstance()
                timestampCal.timeInMillis = timeStamp

                val lastRefreshCal = Calendar.getInstance()
                lastRefreshCal.timeInMillis = installTime

                // Only on the same calendar day as the stored time
                if (lastRefreshCal.get(Calendar.YEAR) == timestampCal.get(Calendar.YEAR) &&
                    lastRefreshCal.get(Calendar.DAY_OF_YEAR) == timestampCal.get(Calendar.DAY_OF_YEAR)
                ) {
                    // With a null response no ids are known, so any bin reference counts as
                    // unknown. For example, references [A] with response bins [A] count as all
                    // known, and [A, B] does not.
                    val knownIds = HashSet<Any?>()
                    if (response != null) {
                        for (binPayload in response.e as List<BinPayload>) {
                            knownIds.add(binPayload.id)
                        }
                    }
                    var hasUnknownBin = false
                    val iterator = bulkUpdate.iterator()
                    while (iterator.hasNext()) {
                        if (!knownIds.contains((iterator.next() as BinReference).id)) {
                            hasUnknownBin = true
                            break
                        }
                    }
                    if (hasUnknownBin) {
                        // At most one pending task exists. A new one is created and a wrapper
                        // around it is posted to the main thread only when none is stored.
                        if (components.pendingTask == null) {
                            val task = DispatchRunnable(components, 8)
                            components.pendingTask = task

                            (MainThread.handler.value as Handler).post(
                                DispatchRunnable(task, 7)
                            )
                        }
                    } else {
                        // When every referenced bin is known, the stored task is posted in its
                        // other mode and cleared.
                        val pendingTask = components.pendingTask
                        if (pendingTask != null) {
                            (MainThread.handler.value as Handler).post(DispatchRunnable(pendingTask, 6))
                            components.pendingTask = null
                        }
                    }
                }
            }
            // Clears the active sync, then starts any reason queued while this sync ran.
            controller.activeSync = null
            val pendingReason = controller.pendingReason
            if (pendingReason != null) {
                controller.startSync(pendingReason)
                controller.pendingReason = null
            }
        }
    }
}
