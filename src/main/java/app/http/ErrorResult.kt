package app.http

/**
 * An error as a result of an HTTP call not returning a response. Think networking errors.
 */
data class ErrorResult(
    val t: Throwable
) : HttpResultBase() {
    /**
     * A missing message prints as an empty string, e.g. Exception(errorMsg=).
     */
    override fun toString(): String = "Exception(errorMsg=${t.message ?: ""})"
}
