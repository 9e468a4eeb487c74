package app.modules

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.auth2.Success
import app.auth2.FetchFail
import app.auth2.ModuleBusy
import app.auth2.Interrupt
import app.auth2.NetworkError
import app.auth2.NotLogin
import app.auth2.Failure
import app.auth2.AlreadyUpdating
import app.auth2.ResultLabel as ResultStatus
import app.auth2.HasResidualData
import app.content.ContentFetcher
import app.content.UserSessionScope
import app.context.AppContext
import debug.DebugFlags
import app.locks.SyncLock
import app.log.JsonCodec
import app.log.LogSink
import app.prefs.PreferenceStore
import app.session.AccountManager
import app.sync4.EnabledState
import app.sync4.FlagState
import app.sync4.MetaResult
import app.sync4.ModuleState
import app.sync4.NeedMerge
import app.sync4.ScheduleMode
import app.sync4.SealedMode
import app.time.ServerTimeSync
import app.webbridge.ModuleRemovalTask
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Per-module load coordinator: loadingModules is the in-flight guard and deferredModules the retry
 * queue, and deferred loads are retried by posting tasks on mainHandler keyed by module name.
 */
object ModuleLoader : CoroutineScope {

    /**
     * Coroutines started with launch here, such as the finish callback in stop, run on the IO
     * dispatcher rather than the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    private val lock = SyncLock(2)
    val mutex: SyncLock = SyncLock(2)
    /**
     * Tasks are posted here with the interned module name as token, so one module's retry can be
     * cancelled without touching the others.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Resolved on first access; each module's metadata is kept as one JSON string under the key
     * "<module>_meta".
     */
    val metaStore: Lazy<PreferenceStore> = lazy { PreferenceStore.getPrefs(AppPrefsConfig.AppPrefs) }
    /**
     * Synchronized so that add is atomic: add returning false is how a second concurrent
     * loadModule call for the same module is detected.
     */
    val loadingModules: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Holds modules that got a new load request while already loading; loadModule checks it at
     * several checkpoints and stops early through removeDeferred.
     */
    val deferredModules: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Only empties the store for that module name; loadingModules, deferredModules and scheduled
     * retries stay as they are.
     */
    fun clearModule(module: String) {
        if (DebugFlags.enabled) LogSink.flags.d("Clearing module: $module")
        PreferenceStore.getInstance(module).clear()
    }

    /**
     * Returns null when loading may go ahead, else the failure to report; login is checked first,
     * so a logged-out user gets NotLogin even when offline.
     */
    fun checkNetwork(): Failure? {
        if (DebugFlags.enabled) LogSink.flags.d("Checking network")
        if (!AccountManager.isLoggedIn()) {
            if (DebugFlags.enabled) LogSink.flags.w("User not logged in, skipping network check")
            return NotLogin
        }

        val cm = AppContext.getMainContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any exception while querying connectivity counts as no network.
        val net = try { cm.activeNetworkInfo } catch (e: Exception) { e.printStackTrace(); null }
        if (net == null || !net.isAvailable) {
            if (DebugFlags.enabled) LogSink.flags.w("Network unavailable")
            return NetworkError
        }
        return null
    }

    /**
     * A missing entry falls back to "{}", so a module that was never written yields an empty map.
     */
    fun readMeta(module: String): HashMap<String, Any?> {
        val json = metaStore.value.getString("${module}_meta", "{}")
        return JsonCodec.parse(json ?: "{}")
    }

    /**
     * Read-modify-write: only the given keys change, other stored keys are kept, and if a key
     * repeats in pairs the last one wins.
     */
    fun writeMeta(module: String, vararg pairs: Pair<String, Any?>) {
        val meta = readMeta(module)
        pairs.forEach { (k, v) -> meta[k] = v }
        metaStore.value.putString("${module}_meta", JsonCodec.toJson(meta).toString())
    }

    fun setNeedPush(module: String, needPush: Boolean) {
        if (DebugFlags.enabled) LogSink.flags.d("Setting needPush=$needPush for module: $module")
        writeMeta(module, "needPush" to needPush)
    }

    fun setNeedMerge(module: String) {
        if (DebugFlags.enabled) LogSink.flags.d("Setting needMerge=true for module: $module")
        writeMeta(module, "needMerge" to true)
    }

    /**
     * Compares remote and local timestamps first and downloads the full data only when remote may
     * be newer: OFF means up to date, ON means the download failed, NeedMerge carries the data and
     * the remote timestamp, which may be null.
     */
    suspend fun fetchRemoteMeta(module: String): MetaResult {
        if (DebugFlags.enabled) LogSink.flags.d("Fetching remote meta for module: $module")
        val remoteTs: Long? = suspendCancellableCoroutine { cont ->
            ContentFetcher.fetchContent(
                "${module}_meta",
                AccountManager.getAccessToken(),
                ContentResultCallback(cont, module)
            )
        }
        if (DebugFlags.enabled) LogSink.flags.d("Remote meta timestamp: $remoteTs")

        if (remoteTs != null) {
            // A missing or non-numeric dataTime becomes 0, so the local copy counts as oldest.
            val localTs = (readMeta(module)["dataTime"] as? Number)?.toLong() ?: 0L
            if (DebugFlags.enabled) LogSink.flags.d("Local meta timestamp: $localTs")
            // Equal times count as up to date; e.g. local 5000 against remote 4000 after
            // normalizing returns OFF without downloading content.
            if (ServerTimeSync.INSTANCE.normalizeToMillis(localTs) >= ServerTimeSync.INSTANCE.normalizeToMillis(remoteTs)) {
                if (DebugFlags.enabled) LogSink.flags.d("Local data is up to date")
                return EnabledState.OFF
            }
        }

        if (DebugFlags.enabled) LogSink.flags.d("Fetching full content for module: $module")
        // Reached when the remote timestamp is null or newer; the content is fetched under the
        // bare module name.
        val remoteData: HashMap<String, Any?>? = suspendCancellableCoroutine { cont ->
            ContentFetcher.fetchContent(
                "${module}",
                AccountManager.getAccessToken(),
                ContentResultCallback(cont)
            )
        }

        if (remoteData == null) {
            if (DebugFlags.enabled) LogSink.flags.d("Failed to fetch remote data")
            return EnabledState.ON
        }

        if (DebugFlags.enabled) LogSink.flags.d("Remote data received: $remoteData")
        return NeedMerge(remoteData, remoteTs)
    }

    /**
     * Steps run in order and check for a deferred request between them; every exit after the guard
     * is taken removes the module from loadingModules.
     */
    suspend fun loadModule(module: String, deferIfBusy: Boolean): ResultStatus {
        UserSessionScope.pendingCleanup.markPending(module)
        if (DebugFlags.enabled) LogSink.flags.d("Pending cleanup marked for module: $module")
        // Returning here happens before the guard, so a failed check never leaves the module
        // marked as loading.
        checkNetwork()?.let { return it }

        if (!loadingModules.add(module)) {
            if (DebugFlags.enabled) LogSink.flags.i("Module $module is already loading")
            // With deferIfBusy the running load stops at its next checkpoint and schedules a
            // retry; otherwise ModuleBusy is built on the main thread.
            return if (deferIfBusy) {
                deferredModules.add(module)
                AlreadyUpdating
            } else withContext(Dispatchers.Main) { ModuleBusy(module) }
        }

        val result = try {
            fetchRemoteMeta(module)
        } catch (e: Throwable) {
            // Frees the guard before rethrowing, including on cancellation, so later loads of this
            // module are not blocked for good.
            loadingModules.remove(module)
            throw e
        }
        when (result) {
            is NeedMerge -> {
                removeDeferred(module)?.let { return it }
                val data = result.serverData
                if (DebugFlags.enabled) LogSink.flags.d("Merging data for module: $module, data: $data")
                UserSessionScope.pendingCleanup.markPending(module)
                if (DebugFlags.enabled) LogSink.flags.d("Pending cleanup marked for module: $module")
            }
            // Nothing new remotely; an earlier recorded merge is now turned into a pending push.
            EnabledState.OFF -> {
                val needMerge = readMeta(module)["needMerge"] as? Boolean ?: false
                if (DebugFlags.enabled) LogSink.flags.d("No remote changes. needMerge=$needMerge")
                if (needMerge) setNeedPush(module, true)
            }
            else -> {
                if (DebugFlags.enabled) LogSink.flags.w("Failed to fetch remote meta for module: $module")
                removeDeferred(module)
                loadingModules.remove(module)
                return FetchFail
            }
        }

        removeDeferred(module)?.let { return it }

        val needPush = readMeta(module)["needPush"] as? Boolean ?: false
        if (DebugFlags.enabled) LogSink.flags.d("needPush=$needPush")
        if (needPush) {
            // Only a SealedMode result ends the load with HasResidualData; every other state goes
            // on to completion.
            when (verifyModule(module)) {
                is SealedMode -> {
                    loadingModules.remove(module)
                    return HasResidualData
                }
                else -> {}
            }
        }

        removeDeferred(module)?.let { return it }

        if (DebugFlags.enabled) LogSink.flags.d("Module loading completed: $module")
        loadingModules.remove(module)
        return Success
    }

    // A module queued while it was loading is marked for merge and retried after a delay.
    fun removeDeferred(module: String): Interrupt? {
        // Returns null when no deferred request exists, so callers keep going.
        if (!deferredModules.contains(module)) return null
        if (DebugFlags.enabled) LogSink.flags.i("Removing deferred module: $module")
        // Both sets are cleared before rescheduling so the retried load can pass the guard.
        loadingModules.remove(module)
        deferredModules.remove(module)
        if (DebugFlags.enabled) {
            val t = ZonedDateTime.now().plusSeconds(6000).format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
            LogSink.flags.d("Deferred update scheduled for module: $module at $t in 6000 ms")
        }
        // This clears only this module's pending task on the main handler, so at most one task
        // per module stays scheduled from this object.
        mainHandler.removeCallbacksAndMessages(module.intern())
        setNeedMerge(module)
        // Handler matches tokens by identity, and intern() gives the same String instance the
        // earlier removal used; the delay is 6000 ms on the uptime clock.
        mainHandler.postAtTime(ModuleRemovalTask(module), module.intern(), SystemClock.uptimeMillis() + 6000)
        return Interrupt
    }

    /**
     * A null token drops every pending callback and message on the main handler, including every
     * module's retry; loadingModules and deferredModules are left unchanged.
     */
    fun stop(finish: (ResultStatus) -> Unit) {
        if (DebugFlags.enabled) LogSink.flags.i("Stopping module loader")
        mainHandler.removeCallbacksAndMessages(null)
        launch { finish(Interrupt) }
    }

    suspend fun verifyModule(module: String): ModuleState {
        if (DebugFlags.enabled) LogSink.flags.d("Verify module: $module")
        // Uses isLogin, not the isLoggedIn check in checkNetwork; when it fails the module is not
        // marked for cleanup.
        if (!AccountManager.isLogin()) {
            if (DebugFlags.enabled) LogSink.flags.w("User not active, skipping verification")
            return ScheduleMode.ONCE
        }

        UserSessionScope.pendingCleanup.markPending(module)
        if (DebugFlags.enabled) LogSink.flags.d("Pending cleanup marked for module: $module")
        return FlagState.ACTIVE
    }
}
