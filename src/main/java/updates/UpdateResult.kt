package updates

/** The outcome of refreshing the account session from the server. */
abstract class UpdateResult

/** The stored session is valid on the server. */
object UpdateSucceeded : UpdateResult()

/** The session could not be confirmed; message says why. */
data class UpdateFailed(val message: String) : UpdateResult()
