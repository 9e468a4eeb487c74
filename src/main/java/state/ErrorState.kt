package state

/**
 * A message the login flow shows the user (a toast or an inline error).
 */
data class ErrorState(val message: String)
