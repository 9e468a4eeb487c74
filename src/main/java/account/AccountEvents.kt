package account

/** An account screen event: an account action waits to be finished, or the user logged out. */
sealed class AccountEvent

object PendingEvent : AccountEvent()

object LoggedOutEvent : AccountEvent()
