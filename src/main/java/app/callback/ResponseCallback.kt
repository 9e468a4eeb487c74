package app.callback

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that hands complete whether the call succeeded (a 2xx answer). kind tells
 * the call sites apart in logs.
 */
class ResponseCallback(
    private val complete: (Boolean) -> Unit,
    private val kind: Int,
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        complete(response.isSuccessful)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        complete(false)
    }
}
