package app.http

import life.enerjoy.core.http.HttpResult
import retrofit2.Response

/**
 * A successful result of an HTTP call that resulted in a successful HTTP response.
 */
data class SuccessResult<T>(
    val response: Response<T>
) : HttpResult<T>() {
    /**
     * Evaluated at construction, so a successful response with a null body throws here.
     */
    val body: T = response.body()!!

    val bodyText: String by lazy {
        body.toString()
    }

    override fun toString(): String = "Success(code=${response.code()}, body=$bodyText)"
}
