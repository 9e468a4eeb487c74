package errors

/** Builds the errors raised when session clean-up tasks are left over. */
object BuilderAppender {
    @JvmStatic
    fun errorFor(remaining: Iterator<*>): IllegalStateException =
        IllegalStateException("Unfinished clean-up task: " + remaining.next())

    /** The error for an element left in a collection that must be empty. */
    @JvmStatic
    fun unexpectedElement(remaining: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element: " + remaining.next())
}
