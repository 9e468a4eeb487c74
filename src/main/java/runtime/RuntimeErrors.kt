package runtime

/** Failures of calls that must not happen. */
object RuntimeErrors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
