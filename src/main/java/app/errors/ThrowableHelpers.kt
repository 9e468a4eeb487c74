package app.errors

/** Throwable helpers in the compiled call form. */
object ThrowableHelpers {
    /** Attaches [suppressed] to [cause] (Throwable.addSuppressed). */
    @JvmStatic
    fun addSuppressed(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
}
