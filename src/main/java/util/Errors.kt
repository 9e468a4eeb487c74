package util

object Errors {
    /** The error for an element the compiled code treats as impossible ([source] still has one). */
    @JvmStatic
    fun unexpected(source: Any?): Throwable = IllegalStateException("unexpected element in $source")

    /** Throws the error of a failed check (Kotlin's error(message)). */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
