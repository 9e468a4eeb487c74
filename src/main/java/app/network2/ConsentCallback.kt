/*
 * Turns a Retrofit reply into a Boolean for a suspended coroutine. A null body or a failed call
 * resumes with false, and Retrofit gives a null body for non-2xx replies.
 */
package app.network2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes with true when the response meta code is 0 or 40100.
 */
class ConsentCallback(private val continuation: CancellableContinuation<Any?>) : Callback<ApiResponse<*>> {

    override fun onResponse(call: Call<ApiResponse<*>>, response: Response<ApiResponse<*>>) {
        val body = response.body()
        if (body == null) {
            continuation.resume(false)
            return
        }

        // Example: meta code 40100 gives true, and code 500 gives false.
        val resultStatus = body.meta.code == 0 || body.meta.code == 40100
        continuation.resume(resultStatus)
    }

    override fun onFailure(call: Call<ApiResponse<*>>, t: Throwable) {
        continuation.resume(false)
    }
}
