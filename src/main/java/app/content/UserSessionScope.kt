/*
 * A process-wide coroutine scope on Dispatchers.IO that holds session data: a concurrent cache,
 * the pendingCleanup Codec that ResultAggregator reads, and preference keys. clearUserSession
 * reads the account id first. It then clears that account's module, the module loader's meta store
 * and the sync state, and empties the session cache last.
 */
package app.content

import app.guide.PreferenceKeys
import app.modules.ModuleLoader
import app.prefs.PreferenceStore
import app.session.AccountManager
import debug.DebugFlags
import errors.BuilderAppender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.util3.Logger2
import logging.Codec
import sync2.SyncManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

object UserSessionScope : CoroutineScope {

    /**
     * A concurrent map, emptied as the last step of clearUserSession.
     */
    val sessionCache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    val pendingCleanup: Codec = Codec(23)
    val dataStore: PreferenceKeys = PreferenceKeys()

    init {
        LoginMode.LoginOnly
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    fun clearUserSession(shouldClearCache: Boolean) {
        // Read before anything is cleared, because clearModule below takes this id.
        val accountId = AccountManager.getAccountId()
        if (DebugFlags.enabled) {
            Logger2.javaClass
        }

        // The pending item walk runs only when the flag is set; the same flag is passed on to
        // SyncManager.resetSyncState.
        if (shouldClearCache) {
            if (DebugFlags.enabled) {
                Logger2.javaClass
            }

            val extraItems = pendingCleanup.items
            val clearTasks = ArrayList<Any>()
            for (i in 0 until extraItems.size) {
                extraItems[i]
            }

            val iterator = clearTasks.iterator()
            if (iterator.hasNext()) {
                throw BuilderAppender.errorFor(iterator)
            }
        }

        // These steps run whether or not shouldClearCache is set.
        ModuleLoader.clearModule(accountId)
        (ModuleLoader.metaStore.value as PreferenceStore).clear()
        SyncManager.resetSyncState(shouldClearCache)
        sessionCache.clear()
    }
}
