package app.network3

import V9.JsonField

/**
 * ErrorInterceptor parses this from the bodies of non-200 responses.
 */
data class ErrorResponseBody(
    @field:JsonField("error")
    val error: Error? = null
) {
    data class Error(
        @field:JsonField("error_type")
        val errorType: String = "",
        @field:JsonField("message")
        val message: String = ""
    )
}
