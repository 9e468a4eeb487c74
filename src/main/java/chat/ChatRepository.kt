package chat

import app.network.api.ChatApi
import app.core.GsonHolder
import app.http.ServerError
import app.http.SuccessResult
import app.billing.callback.ApiServiceFactory
import okhttp3.RequestBody.Companion.toRequestBody
import app.session.AccountManager
import app.session.LoginState

object ChatRepository {

    private val apiService by lazy { ApiServiceFactory() }
    private val chatApi by lazy { ChatApi() }

    suspend fun fetchReply(
        strategy: String,
        parameters: Map<String, Any>,
        messages: List<AIChatRequestBody.Message>,
    ): String {
        // A logged-out user only starts an anonymous session fetch; this call still returns empty
        // without sending the message.
        if (AccountManager.loginStatus.call() == LoginState.NotLogin) {
            AccountManager.fetchAnonymitySession()
            return ""
        }
        if (AccountManager.accessToken.isEmpty()) {
            return ""
        }

        val requestBody = GsonHolder.gson().toJson(
            AIChatRequestBody(strategy, parameters = parameters, messages = messages)
        ).toRequestBody(
            apiService.jsonMediaType()
        )

        // Success and server-error bodies are both read as ChatResponse, so an error reply's
        // content is still returned. Any other result, or a null body, gives an empty string.
        when (val response = chatApi.sendChatMessage(requestBody)) {
            is SuccessResult -> {
                val body = response.httpResponse.body() as ChatResponse?
                return body?.reply?.content ?: ""
            }
            is ServerError -> {
                val body = response.httpResponse.body() as ChatResponse?
                return body?.reply?.content ?: ""
            }
            else -> return ""
        }
    }
}
