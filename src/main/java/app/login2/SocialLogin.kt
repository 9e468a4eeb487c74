package app.login2

import account.login.model.LoginResponse
import app.auth.LoginWay
import app.network.AuthApi
import app.network3.NetworkClient
import app.session.AccountManager
import app.session.LoginState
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

    /** The AccountManager account type of each provider. */
    private fun accountType(way: LoginWay): Int = when (way) {
        LoginWay.Apple -> 0
        LoginWay.Google -> 1
        LoginWay.Facebook -> 2
        else -> 100
    }

    private fun api(): AuthApi = Retrofit.Builder()
        .client(NetworkClient.client)
        .baseUrl(SessionManager.getBaseUrl())
        .build()
        .create(AuthApi::class.java)

    suspend fun login(way: LoginWay, param: AccountLoginParam, thirdPartyId: String, viewModel: SocialLoginViewModel) {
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
            AccountManager.saveLogin(accountType(way), user.uid, thirdPartyId, user.session.sessionToken)
            AccountManager.setLoginStatus(LoginState.Login)
            viewModel.state.postValue(Success(way, user, null))
        } catch (e: Exception) {
            viewModel.postResult(ServerError(way, e.message ?: e.javaClass.simpleName))
        }
    }
}
