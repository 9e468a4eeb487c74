/*
 * Maps a Retrofit reply to a status for a suspended coroutine. Meta code 0 gives ResultOk and
 * 40100 gives ResultFailure.Reauth. A null body, any other code or a failed call gives
 * ResultFailure.OwnerHeld.
 */
package app.network2

import kotlinx.coroutines.CancellableContinuation
import app.push.model.ResultOk
import app.push.model.ResultFailure
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusCallback(private val continuation: CancellableContinuation<Any?>) : Callback<ApiResponse<*>> {

    override fun onResponse(call: Call<ApiResponse<*>>, response: Response<ApiResponse<*>>) {
        val defaultStatus: ResultFailure = ResultFailure.OwnerHeld
        var resultStatus = defaultStatus
        val body = response.body()

        if (body == null) {
            continuation.resume(resultStatus)
            return
        }

        if (body.meta.code != 0) {
            // Example: code 40100 gives Reauth, while code 500 keeps the OwnerHeld default.
            if (body.meta.code == 40100) {
                resultStatus = ResultFailure.Reauth
            }
            continuation.resume(resultStatus)
            return
        }

        continuation.resume(ResultOk)
    }

    override fun onFailure(call: Call<ApiResponse<*>>, t: Throwable) {
        continuation.resume(ResultFailure.OwnerHeld)
    }
}
