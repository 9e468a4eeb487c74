package results

/** The outcome of a network request shown on screen; NetworkUiSuccess carries the items. */
sealed class NetworkUiResult

data class NetworkUiSuccess(val result: List<Any?>) : NetworkUiResult()

