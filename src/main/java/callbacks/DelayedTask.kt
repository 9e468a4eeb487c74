package callbacks

import app.content.ContentFetcher
import app.http.SuccessResult
import life.enerjoy.core.http.HttpResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives one stored-content download for contentKey and hands callback (true, body text) on
 * success, or (false, null) on a server error, a network failure or an unreadable body.
 */
class DelayedTask(
    val contentKey: String,
    val callback: (Boolean, Any?) -> Unit
) : Callback<HttpResult<ResponseBody>> {

    override fun onResponse(call: Call<HttpResult<ResponseBody>>, response: Response<HttpResult<ResponseBody>>) {
        val result = response.body()
        if (result is SuccessResult) {
            ContentFetcher.syncServerTime(result.response.headers())
            val text = try {
                result.body.string()
            } catch (e: Exception) {
                null
            }
            callback(text != null, text)
        } else {
            callback(false, null)
        }
    }

    override fun onFailure(call: Call<HttpResult<ResponseBody>>, t: Throwable) {
        callback(false, null)
    }
}
