package app.http

import retrofit2.Response

/**
 * An error as a result of an HTTP call that resulted in an unsuccessful HTTP response.
 */
data class ServerError(
    val response: Response<*>
) : HttpResultBase() {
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
