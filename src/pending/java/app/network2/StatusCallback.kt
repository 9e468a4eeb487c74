package app.network2

import app.coroutines.CancellableContinuation
import app.push.model.ResultOk
import app.push.model.ResultStatus
import com.bumptech.glide.e_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusCallback(private val continuation: CancellableContinuation<Any?>) : Callback<ApiResponse<*>> {

    override fun onResponse(call: Call<ApiResponse<*>>, response: Response<ApiResponse<*>>) {
        val defaultStatus = ResultStatus.ERROR
        var resultStatus = defaultStatus
        val body = response.body()

        if (body == null) {
            e_2.a0(continuation, resultStatus)
            return
        }

        if (body.meta.code != 0) {
            if (body.meta.code == 40100) {
                resultStatus = ResultStatus.UNAUTHORIZED
            }
            e_2.a0(continuation, resultStatus)
            return
        }

        e_2.a0(continuation, ResultOk)
    }

    override fun onFailure(call: Call<ApiResponse<*>>, t: Throwable) {
        e_2.a0(continuation, ResultStatus.ERROR)
    }
}
