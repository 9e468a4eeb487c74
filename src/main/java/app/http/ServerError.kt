package app.http

import life.enerjoy.core.http.HttpResult
import retrofit2.Response

/**
 * An error as a result of an HTTP call that resulted in an unsuccessful HTTP response.
 */
data class ServerError<T>(
    val response: Response<T>
) : HttpResult<T>() {
    val code: Int = response.code()

    /**
     * Read only on first access, because the error body stream can be consumed once. A null body
     * reads as "".
     */
    val errorBody: String by lazy {
        response.errorBody()?.string() ?: ""
    }

    override fun toString(): String = "ServerError(code=$code, errorBody=$errorBody)"
}
