package app.auth

import app.http.ErrorResult
import app.http.ServerError
import app.http.SuccessResult
import app.session.AccountManager
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.core.http.HttpResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/** The account server's login endpoint (the account config's login URL, bp/user/login). */
object AuthApi {
    private val client by lazy { OkHttpClient() }
    private val json = "application/json; charset=utf-8".toMediaType()

    /** Posts the JSON of an anonymous login; the answer body is a LoginResponse JSON. */
    suspend fun anonymousLogin(body: String): HttpResult<String> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(AccountManager.getConfig().getLoginUrl()).post(body.toRequestBody(json)).build()
            client.newCall(request).execute().use { raw ->
                val text = raw.body?.string() ?: ""
                if (raw.isSuccessful) SuccessResult(Response.success(text, raw))
                else ServerError(Response.error<String>(text.toResponseBody(json), raw))
            }
        } catch (e: IOException) {
            ErrorResult(e)
        } catch (e: IllegalArgumentException) {
            // no login URL yet: the config is read on the main thread after the start
            ErrorResult(e)
        }
    }
}
