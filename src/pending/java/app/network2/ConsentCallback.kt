package app.network2

import app.coroutines.CancellableContinuation
import com.bumptech.glide.e_2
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
            e_2.a0(continuation, false)
            return
        }

        val resultStatus = body.meta.code == 0 || body.meta.code == 40100
        e_2.a0(continuation, resultStatus)
    }

    override fun onFailure(call: Call<ApiResponse<*>>, t: Throwable) {
        e_2.a0(continuation, false)
    }
}
