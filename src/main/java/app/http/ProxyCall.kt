/*
 * ProxyCall wraps a Retrofit Call<T> and exposes it as Call<HttpResult<T>>. Cancellation, state
 * checks, the request and the timeout are all passed to the wrapped call. enqueue maps each
 * outcome to a result: a successful HTTP response becomes SuccessResult, an unsuccessful one
 * becomes ServerError, and a transport failure becomes ErrorResult.
 */
package app.http

import life.enerjoy.core.http.HttpResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProxyCall<T>(val proxyCall: Call<T>) : Call<HttpResult<T>> {

    override fun cancel() {
        proxyCall.cancel()
    }

    override fun enqueue(callback: Callback<HttpResult<T>>) {
        // Every outcome of the wrapped call is delivered as a successful HttpResult
        proxyCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result: HttpResult<T> =
                    if (response.isSuccessful) SuccessResult(response) else ServerError(response)
                // The wrapper, not the inner call, is passed as the call, so callers see the same
                // object they enqueued.
                callback.onResponse(this@ProxyCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A failure such as a networking error arrives through onResponse too, so callers
                // check the HttpResult subtype rather than expecting onFailure.
                callback.onResponse(this@ProxyCall, Response.success<HttpResult<T>>(ErrorResult(t)))
            }
        })
    }

    override fun execute(): Response<HttpResult<T>> {
        // Handle synchronous case if needed.
        throw NotImplementedError()
    }

    override fun isCanceled(): Boolean {
        return proxyCall.isCanceled
    }

    override fun isExecuted(): Boolean {
        return proxyCall.isExecuted
    }

    override fun request(): Request {
        return proxyCall.request()
    }

    override fun timeout(): Timeout {
        return proxyCall.timeout()
    }

    override fun clone(): Call<HttpResult<T>> {
        // Cloning wraps a clone of the inner call, so the copy can be enqueued again while keeping
        // the HttpResult mapping.
        return ProxyCall(proxyCall.clone())
    }
}
