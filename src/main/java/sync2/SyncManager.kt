/*
 * Runs syncs per action type on a two-thread dispatcher and lets only one sync of each type run at
 * a time. sync first returns a blocking result when the user is not logged in or no network is
 * available. It then either uploads pending actions through processModule or pulls changes through
 * checkSyncToken, and posts Success for that type on limiter. A caller that finds its type already
 * running gets AlreadyUpdating, or, when ignoreTime is set, suspends on a KeyedObserver until
 * limiter carries that type's result. runningTypes is the lock-guarded set of types in progress,
 * and settings come from the "DataSync" preference store.
 */
package sync2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import app.actions.ActionRepository
import app.auth2.AlreadyUpdating
import app.auth2.NetworkError
import app.auth2.NotLogin
import app.auth2.ResultLabel
import app.auth2.Success
import app.billing3.EventLiveData
import app.context.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.log.LogSink
import debug.DebugFlags
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.session.AccountManager
import app.syncconfig.SyncConfig
import app.syncconfig.SyncRequirement
import app.syncresult.ActionResult
import app.syncresult.HasMoreActions
import app.syncresult.NothingToSync
import app.syncresult.SyncCompleted
import app.threads.DefaultThreadFactory
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.Executors

object SyncManager : CoroutineScope, SettingsProvider {
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    private val syncEvents = EventLiveData<Pair<*, *>>(2)
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Two worker threads back the scope's dispatcher, so at most two coroutine bodies launched
     * here execute in parallel.
     */
    private val dispatcher3 = Executors.newFixedThreadPool(2, DefaultThreadFactory(1))
    val dispatcher: ExecutorCoroutineDispatcher = dispatcher3.asCoroutineDispatcher()
    /**
     * Carries (actionType, result) pairs: sync posts here, and KeyedObservers of waiting callers
     * pick out their own type.
     */
    val limiter: EventLiveData<Pair<*, *>> = EventLiveData(2)
    private val lastChecked = LinkedHashMap<String, Any>()
    /**
     * Holds the action types with a sync in progress; sync only reads or changes it inside
     * synchronized(runningTypes).
     */
    val runningTypes = LinkedHashSet<String>()

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("DataSync")

    suspend fun sync(actionType: String, ignoreTime: Boolean, deep: Boolean): ResultLabel {
        if (DebugFlags.enabled) {
            LogSink.logger
        }
        if (DebugFlags.enabled) {
            LogSink.logger
        }

        SyncConfig.options
        // A non-null result (NotLogin or NetworkError) is returned before the type is marked
        // running, so nothing needs to be undone.
        val blocked = SyncRequirement.LoginOnly.blockingResult()
        if (blocked != null) return blocked

        // add returns false when the type is already present, so the check and the mark happen
        // together under one lock, and only one caller per type gets past this point.
        val alreadyRunning = synchronized(runningTypes) { !runningTypes.add(actionType) }
        if (alreadyRunning) {
            if (DebugFlags.enabled) {
                LogSink.logger
            }
            if (!ignoreTime) return AlreadyUpdating
            // Another sync of this type is running: wait on the main thread for its result.
            return withContext(Dispatchers.Main) {
                // The observer is registered on the main thread, and the wait ends only when a
                // sync already under way posts this type's pair on limiter.
                suspendCancellableCoroutine<ResultLabel> { continuation ->
                    limiter.observeForever(KeyedObserver(actionType, continuation, 0))
                }
            }
        }

        try {
            if (!deep) {
                processModule(actionType)
                if (DebugFlags.enabled) {
                    LogSink.logger
                }
                // Success is published whatever ActionResult processModule returned, so parked
                // callers resume with that same label.
                limiter.postValue(Pair(actionType, Success))
                return Success
            } else {
                checkSyncToken(actionType)
                if (DebugFlags.enabled) {
                    LogSink.logger
                }
                limiter.postValue(Pair(actionType, Success))
                return Success
            }
        } finally {
            // The finally block clears the mark even when the work throws, so a later sync of this
            // type is not reported as already running.
            synchronized(runningTypes) { runningTypes.remove(actionType) }
        }
    }

    // Returns the result that prevents syncing (not logged in, no network), or null.
    private fun SyncRequirement.blockingResult(): ResultLabel? {
        if (!AccountManager.isLoggedIn()) {
            if (DebugFlags.enabled) {
                LogSink.logger
            }
            return NotLogin
        }
        // If reading activeNetworkInfo throws, the error is printed and treated as no network,
        // which yields NetworkError.
        val cm = AppContext.getMainContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = try {
            cm.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (networkInfo == null || !networkInfo.isAvailable) {
            if (DebugFlags.enabled) {
                LogSink.logger
            }
            return NetworkError
        }
        return null
    }

    /**
     * Clears every DataSync preference; with clearActions true it also deletes all stored actions
     * through ActionRepository.
     */
    fun resetSyncState(clearActions: Boolean) {
        settings.clear()
        if (clearActions) {
            ActionRepository.deleteAll()
        }
    }

    suspend fun resolveChain(actionType: String, visited: LinkedHashSet<Any>, actions: ArrayList<Any>) {
        throw NullPointerException()
    }

    /**
     * Returns SyncCompleted in both cases: with no handler for the type nothing is pulled, and
     * otherwise the handler pulls changes from its last sync token, with a null token also stored
     * as 0 under last_sync_token_null.
     */
    suspend fun checkSyncToken(actionType: String): SyncCompleted {
        val handler = SyncConfig.registry.findHandler(actionType)
        if (handler == null) {
            if (DebugFlags.enabled) {
                LogSink.logger
            }
            return SyncCompleted
        }
        val token = handler.lastSyncToken()
        if (token == null) {
            settings.putLong("last_sync_token_null", 0L)
        }
        handler.pullChanges(token)
        return SyncCompleted
    }

    suspend fun processModule(actionType: String): ActionResult {
        val handler = SyncConfig.registry.findHandler(actionType)
        if (handler == null) {
            if (DebugFlags.enabled) {
                LogSink.logger
            }
            return NothingToSync
        }
        // Each round builds fresh visited and actions collections; a non-empty batch is uploaded,
        // and if actions of this type still remain afterwards the result becomes HasMoreActions.
        // An empty batch keeps the previous result.
        var result: ActionResult = NothingToSync
        var attempt = 0
        // Repeats while pending actions remain, at most five more rounds.
        do {
            val visited = LinkedHashSet<Any>()
            val actions = ArrayList<Any>()
            resolveChain(actionType, visited, actions)
            if (actions.isNotEmpty()) {
                val uploaded = handler.upload(actions)
                result = if (ActionRepository.countByType(actionType) > 0) HasMoreActions else uploaded
            }
            if (DebugFlags.enabled) {
                LogSink.logger
            }
        } while (result is HasMoreActions && attempt++ < 5)
        return result
    }
}
