package errors

/** Errors of iterations that meet an element where none may be. */
object IteratorErrors {
    /** The error for the element [iterator] still has. */
    fun unexpectedElement(iterator: Iterator<*>): Throwable =
        IllegalStateException("Unexpected element: " + iterator.next())
}
