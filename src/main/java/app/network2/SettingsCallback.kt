/*
 * Turns a Retrofit reply into ResultSuccess carrying isNewDevice from the data payload. It gives
 * ResultEmpty when the body is null, the meta code is non-zero or the call fails.
 */
package app.network2

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.push.model.RefreshTokenResponse
import app.push.model.ResultEmpty
import app.push.model.ResultSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes with [ResultEmpty] on failure or a non-zero meta code, otherwise with [ResultSuccess].
 */
class SettingsCallback(private val continuation: CancellableContinuation<Any?>) : Callback<ApiResponse<*>> {

    override fun onResponse(call: Call<ApiResponse<*>>, response: Response<ApiResponse<*>>) {
        val body = response.body()
        if (body == null) {
            continuation.resume(ResultEmpty)
            return
        }

        if (body.meta.code != 0) {
            continuation.resume(ResultEmpty)
            return
        }

        // With meta code 0, data must be a RefreshTokenResponse. Any other value, null included,
        // makes this cast throw.
        val refreshData = body.data as RefreshTokenResponse
        continuation.resume(ResultSuccess(refreshData.isNewDevice))
    }

    override fun onFailure(call: Call<ApiResponse<*>>, t: Throwable) {
        continuation.resume(ResultEmpty)
    }
}
