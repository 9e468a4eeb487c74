package app.push.model

/** How the server took a request to register the pushes. */
abstract class PushResult

object ResultOk : PushResult()

sealed class ResultFailure : PushResult() {
    /** The server no longer knows the push token (code 40100): register again. */
    object Reauth : ResultFailure()

    /** Any other failure; the pushes stay unregistered until the next sync. */
    object OwnerHeld : ResultFailure()
}
