package app.auth2

/** The outcome of loading or syncing one data module; label names it in logs. */
abstract class ResultLabel(val label: String) {
    override fun toString(): String = label
}

/** No outcome to report. */
object ResultLabelNone : ResultLabel("None")

/** A condition that stops a load or sync before it starts. */
abstract class PreconditionFailure(label: String) : ResultLabel(label)

object NotLoggedIn : PreconditionFailure("NotLoggedIn")

object NetworkUnavailable : PreconditionFailure("NetworkUnavailable")

/** The module was already loading; this request runs once the current load ends. */
object Queued : ResultLabel("Queued")

/** The module was already loading and the caller did not ask to wait. */
data class ModuleBusy(val module: String) : ResultLabel("ModuleBusy")

/** The module was queued again while loading; the load ends and is retried later. */
object ModuleRemoved : ResultLabel("ModuleRemoved")

object Failed : ResultLabel("Failed")

/** The module's data is sealed and must not be pushed. */
object SealedModule : ResultLabel("SealedModule")

object Completed : ResultLabel("Completed")

/** A sync of the same type is already running. */
object AlreadySyncing : ResultLabel("AlreadySyncing")

object SyncFinished : ResultLabel("SyncFinished")

object DeepSyncFinished : ResultLabel("DeepSyncFinished")
