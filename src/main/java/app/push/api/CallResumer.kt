package app.push.api

import app.network2.ApiResponse
import app.push.model.PushResult
import app.push.model.ResultFailure
import app.push.model.ResultOk
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes [continuation] with how the push server took a call: ResultOk for code 0, Reauth for
 * 40100 (the token is unknown), OwnerHeld for any other code, no body or a failed call.
 */
class CallResumer<T>(private val continuation: CancellableContinuation<PushResult>) : Callback<ApiResponse<T>> {
    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        val body = response.body()
        val result = when {
            body == null -> ResultFailure.OwnerHeld
            body.meta.code == 0 -> ResultOk
            body.meta.code == 40100 -> ResultFailure.Reauth
            else -> ResultFailure.OwnerHeld
        }
        continuation.resume(result)
    }

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        continuation.resume(ResultFailure.OwnerHeld)
    }
}
