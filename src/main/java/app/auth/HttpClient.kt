package app.auth

import account.login.model.ForgotPasswordParam
import app.http.ErrorResult
import app.http.ServerError
import app.http.SuccessResult
import app.network3.NetworkClient
import app.session.AccountManager
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import life.enerjoy.core.http.HttpResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/** The account server's password-reset call. */
private interface PasswordApi {
    /** Sends the reset mail for the e-mail of a ForgotPasswordParam JSON. */
    @POST("account/forgot_password")
    suspend fun forgotPassword(@Body body: okhttp3.RequestBody): Response<ResponseBody>
}

/** Account requests that the login screens make, in the compiled call form (continuation last). */
@Suppress("UNCHECKED_CAST")
object HttpClient {

    /**
     * Asks the account server to mail a password reset link for [param]'s e-mail: a SuccessResult
     * when sent, a ServerError with the server's error body, or an ErrorResult when the request
     * failed; COROUTINE_SUSPENDED while waiting.
     */
    @JvmStatic
    @JvmName("requestPasswordResetCompiled")
    fun requestPasswordReset(param: ForgotPasswordParam, continuation: Continuation<*>): Any? =
        (suspend { requestPasswordReset(param) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<HttpResult<*>>)

    suspend fun requestPasswordReset(param: ForgotPasswordParam): HttpResult<*> = try {
        val api = Retrofit.Builder()
            .client(NetworkClient.client)
            .baseUrl(AccountManager.getSessionManager().getBaseUrl())
            .build()
            .create(PasswordApi::class.java)
        val body = Gson().toJson(param).toRequestBody("application/json".toMediaType())
        val response = api.forgotPassword(body)
        if (response.isSuccessful) SuccessResult(response) else ServerError(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
