package app.auth2

/*
 * The results of loading or syncing the user's data (base: the first-commit ResultLabel, whose
 * label names each one): Success, or one of the failures. The module loader and the sync manager
 * name some of them after their own situation; those names point at the same results below.
 */

object Success : ResultLabel()

/** No step failed (ResultAggregator's name for Success). */
typealias ResultLabelNone = Success

/** A result that stopped a load or sync. */
abstract class Failure : ResultLabel()

object NotLogin : Failure()

object NetworkError : Failure()

/** A load or sync of the same data is already running. */
object AlreadyUpdating : Failure()

/** The load ended early because the same module was asked for again while it ran. */
object Interrupt : Failure()

object FetchFail : Failure()

object UploadFail : Failure()

object Timeout : Failure()

/** Local changes wait to be pushed but the module's data may not be pushed now. */
object HasResidualData : Failure()

/** A condition checked before a load or sync starts (login, network). */
typealias PreconditionFailure = Failure

typealias NotLoggedIn = NotLogin

typealias NetworkUnavailable = NetworkError

/** The module was already loading; this request is retried once the current load ends. */
typealias Queued = AlreadyUpdating

/** The module was already loading and the caller did not ask to wait. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ModuleBusy(module: String): ResultLabel = AlreadyUpdating

typealias ModuleRemoved = Interrupt

/** The module's remote state could not be fetched. */
typealias Failed = FetchFail

typealias SealedModule = HasResidualData

typealias Completed = Success

typealias AlreadySyncing = AlreadyUpdating

typealias SyncFinished = Success

typealias DeepSyncFinished = Success
