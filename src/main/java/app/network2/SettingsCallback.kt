package app.network2

import kotlinx.coroutines.CancellableContinuation
import app.push.model.RefreshTokenResponse
import app.push.model.ResultEmpty
import app.push.model.ResultSuccess
import com.bumptech.glide.e_2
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
            e_2.a0(continuation, ResultEmpty)
            return
        }

        if (body.meta.code != 0) {
            e_2.a0(continuation, ResultEmpty)
            return
        }

        val refreshData = body.data as RefreshTokenResponse
        e_2.a0(continuation, ResultSuccess(refreshData.isNewDevice))
    }

    override fun onFailure(call: Call<ApiResponse<*>>, t: Throwable) {
        e_2.a0(continuation, ResultEmpty)
    }
}
