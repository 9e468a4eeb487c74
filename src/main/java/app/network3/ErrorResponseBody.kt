/*
 * Gson model of an error body shaped as {"error": {"error_type", "message"}}; ErrorInterceptor
 * reads error_type from it.
 */
package app.network3

import com.google.gson.annotations.SerializedName

data class ErrorResponseBody(
    @field:SerializedName("error")
    val error: Error? = null
) {
    data class Error(
        @field:SerializedName("error_type")
        val errorType: String = "",
        @field:SerializedName("message")
        val message: String = ""
    )
}
