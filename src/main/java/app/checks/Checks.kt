package app.checks

object Checks {
    /** Fails an internal consistency check with [message]. */
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
