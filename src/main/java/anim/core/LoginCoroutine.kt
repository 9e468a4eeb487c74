package anim.core

import account.login.model.EmailPasswordEntity
import account.login.model.EmailSignParam
import account.login.model.LoginResponse
import app.auth.LoginViewModel
import app.network.AuthApi
import app.network3.NetworkClient
import app.session.AccountManager
import app.session.LoginState
import app.session.SessionManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * The e-mail login of LoginViewModel with its e-mail and password. kind 7 signs in and reports
 * to connectionState; kind 8 signs up and reports to syncState. The account server answers the
 * user, whose session is stored; the state ends with true, or false on any failure.
 */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = if (kind == 7) viewModel.connectionState else viewModel.syncState
        val ok = try {
            val param = EmailSignParam(EmailPasswordEntity(viewModel.getNormalizedEmail(), viewModel.passwordFlow.value))
            val body = param.toJson().toRequestBody("application/json".toMediaType())
            val api = Retrofit.Builder()
                .client(NetworkClient.client)
                .baseUrl(SessionManager.getBaseUrl())
                .build()
                .create(AuthApi::class.java)
            val response = if (kind == 7) api.login(body) else api.signUp(body)
            val text = response.body()?.string()
            if (!response.isSuccessful || text.isNullOrBlank()) {
                false
            } else {
                val user = Gson().fromJson(text, LoginResponse::class.java).user
                if (user.uid.isBlank() || user.session.sessionToken.isBlank()) {
                    false
                } else {
                    AccountManager.saveLogin(100, user.uid, user.emailAddress, user.session.sessionToken)
                    true
                }
            }
        } catch (e: Exception) {
            false
        }
        AccountManager.setLoginStatus(if (ok) LoginState.Login else LoginState.NotLogin)
        state.post(ok)
    }
}
