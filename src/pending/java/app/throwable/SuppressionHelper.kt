package app.throwable

/**
 * Adds and reads suppressed exceptions through reflected Throwable methods. It does nothing, or
 * returns an empty list, when a method was not found.
 */
open class SuppressionHelper() {

    constructor(marker: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        @Suppress("UNCHECKED_CAST")
        val suppressed = ThrowableMethods.getSuppressedMethod?.invoke(exception) as Array<Throwable>?
        return suppressed?.asList() ?: return emptyList()
    }
}
