package app.auth2

/*
 * The results of loading or syncing the user's data (base: the first-commit ResultLabel, whose
 * label names each one): Success, or one of the failures.
 */

object Success : ResultLabel()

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

/** The module was already loading and the caller did not ask to wait. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ModuleBusy(module: String): ResultLabel = AlreadyUpdating
