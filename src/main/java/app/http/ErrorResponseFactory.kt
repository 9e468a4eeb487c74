package app.http

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object ErrorResponseFactory {

    /**
     * Builds a local response for a request that got no server reply. The exception message
     * becomes the status message, with "Unknown error" when it is null.
     */
    fun buildErrorResponse(chain: Interceptor.Chain, message: String?): Response {
        return Response.Builder().apply {
            request(chain.request()) // Associate the original request with the response
            protocol(Protocol.HTTP_1_1) // Specify the protocol
            code(500) // Simulate a server error (500 Internal Server Error)
            message(message?:"Unknown error") // Error message
            body(ByteArray(0).toResponseBody(null)) // Empty response body
        }.build()
    }
}
