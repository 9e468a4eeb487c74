package errors

/** Builds the errors raised when session clean-up tasks are left over. */
object BuilderAppender {
    @JvmStatic
    fun errorFor(remaining: Iterator<*>): IllegalStateException =
        IllegalStateException("Unfinished clean-up task: " + remaining.next())
}
