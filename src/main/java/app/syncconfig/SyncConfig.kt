package app.syncconfig

import app.syncresult.ActionResult
import java.util.concurrent.ConcurrentHashMap

/** Sync set-up: the handler of each action type and the shared options of a sync run. */
object SyncConfig {
    /** Options shared by sync runs, by name. */
    val options: HashMap<String, Any> = HashMap()

    val registry: SyncRegistry = SyncRegistry()
}

/** Which users a sync runs for. */
enum class SyncRequirement {
    LoginOnly
}

/** Pulls and uploads the actions of one action type. */
interface ModuleSyncHandler {
    /** The token of the last pull, or null before the first one. */
    suspend fun lastSyncToken(): Long?

    /** Pulls the changes made since token. */
    suspend fun pullChanges(token: Long?)

    /** Uploads actions and tells how the upload went. */
    suspend fun upload(actions: List<Any>): ActionResult
}

/** The sync handlers by action type. */
class SyncRegistry {
    private val handlers = ConcurrentHashMap<String, ModuleSyncHandler>()

    fun register(actionType: String, handler: ModuleSyncHandler) {
        handlers[actionType] = handler
    }

    fun findHandler(actionType: String): ModuleSyncHandler? = handlers[actionType]
}
