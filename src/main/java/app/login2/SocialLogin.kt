package app.login2

import account.login.model.LoginResponse
import app.auth.LoginWay
import app.network.AuthApi
import app.network3.NetworkClient
import account.login.model.GoogleLoginToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.SessionManager
import com.google.gson.Gson
import life.enerjoy.account.login.bean.AccountLoginParam
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * Logs in on the account server with the credentials of a social provider: the server answers the
 * user, whose session is stored in AccountManager, and the view model gets Success; any failure
 * posts a ServerError.
 */
object SocialLogin {

    private fun api(): AuthApi = Retrofit.Builder()
        .client(NetworkClient.client)
        .baseUrl(SessionManager.getBaseUrl())
        .build()
        .create(AuthApi::class.java)

    suspend fun login(way: LoginWay, param: AccountLoginParam, token: Any, viewModel: SocialLoginViewModel) {
        try {
            val body = param.toJson().toRequestBody("application/json".toMediaType())
            val response = api().login(body)
            val text = response.body()?.string()
            if (!response.isSuccessful || text.isNullOrBlank()) {
                viewModel.postResult(ServerError(way, "login failed: HTTP ${response.code()}"))
                return
            }
            val user = Gson().fromJson(text, LoginResponse::class.java).user
            if (user.uid.isBlank() || user.session.sessionToken.isBlank()) {
                viewModel.postResult(ServerError(way, "login response is incomplete"))
                return
            }
            // The first commit's finish of the sign-in: sync state reset, the session saved, Login, then Success
            val finish: Any = when (way) {
                LoginWay.Google -> GoogleSignInCoroutine(true, user.uid, token as GoogleLoginToken, user.session.sessionToken, viewModel, user, null, null, null)
                LoginWay.Apple -> SignInCoroutine(true, user.uid, token, user.session.sessionToken, viewModel, user, null, null, 0)
                else -> SignInCoroutine(true, user.uid, token, user.session.sessionToken, viewModel, user, null, null, 1)
            }
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, finish as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            viewModel.postResult(ServerError(way, e.message ?: e.javaClass.simpleName))
        }
    }
}
