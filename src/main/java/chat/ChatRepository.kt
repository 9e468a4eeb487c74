/*
 * Sends chat requests to the server in two ways. fetchReply is a suspending call that needs an
 * account token. It serializes an AIChatRequestBody to JSON and returns the reply text, or an
 * empty string when no token, body or usable result is available. sendChat posts an AIChatRequest
 * through Retrofit's enqueue and turns the result into a ChatEvent for the callback. Both Retrofit
 * services are created lazily on first use.
 */
package chat

import app.network.api.ChatApi
import app.core.GsonHolder
import app.http.ServerError
import app.http.SuccessResult
import app.billing.callback.ApiServiceFactory
import app.chat.AIChatRequest
import app.chat.AIChatResponse
import app.chat.ChatErrorEvent
import app.chat.ChatEvent
import app.chat.Common
import app.chat.ListContent
import app.chat.OtherError
import app.chat.Success
import app.sync.ServerApi
import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody.Companion.toRequestBody
import app.session.AccountManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ChatRepository {

    /**
     * Two different ChatApi interfaces are used: the imported app.network.api one serves
     * fetchReply, and the chat.api one serves sendChat.
     */
    private val chatApi by lazy { ServerApi.create(ChatApi::class.java) }
    private val chatCallApi by lazy { ServerApi.create(chat.api.ChatApi::class.java) }

    suspend fun fetchReply(
        strategy: String,
        parameters: Map<String, Any>,
        messages: List<AIChatRequestBody.Message>,
    ): String {
        // With no login and no token, this call starts anonymous login and returns an empty reply
        // without sending anything.
        if (!AccountManager.isLogin() && AccountManager.getToken().isEmpty()) {
            AccountManager.ensureAnonymousLogin()
            return ""
        }
        // A logged-in account with an empty token also gets an empty reply and no request.
        if (AccountManager.getToken().isEmpty()) {
            return ""
        }

        val requestBody = GsonHolder.gson().toJson(
            AIChatRequestBody(strategy, parameters = parameters, messages = messages)
        ).toRequestBody(
            ApiServiceFactory.jsonMediaType()
        )

        // Success and server error are handled alike: the body is cast to ChatResponse and its
        // reply content is returned, or an empty string if the body is null.
        when (val response = chatApi.sendChatMessage(requestBody)) {
            is SuccessResult<*> -> {
                val body = response.response.body() as ChatResponse?
                return body?.reply?.content ?: ""
            }
            is ServerError<*> -> {
                val body = response.response.body() as ChatResponse?
                return body?.reply?.content ?: ""
            }
            else -> return ""
        }
    }

    /**
     * Sends the chat [messages] of chat [chatId] (empty for a new chat) with [strategy] and the
     * prompt [parameters]; [callback] gets the outcome on the main thread: [Success] with the
     * reply, [ChatErrorEvent] when the server refuses the request, [OtherError] when there is no
     * answer.
     */
    fun sendChat(
        strategy: String,
        chatId: String,
        parameters: Map<String, Any>,
        messages: List<ListContent>,
        callback: (ChatEvent) -> Unit,
    ) {
        val body = ServerApi.createRequestBody(
            AIChatRequest(chatId = chatId, parameters = parameters, strategy = strategy, messages = messages)
        )
        chatCallApi.postChat(body).enqueue(object : Callback<HttpResult<AIChatResponse>> {
            override fun onResponse(
                call: Call<HttpResult<AIChatResponse>>,
                response: Response<HttpResult<AIChatResponse>>,
            ) {
                // A null body falls to else, so the event is OtherError with the text null.
                val event = when (val result = response.body()) {
                    is SuccessResult<*> -> Success(Common(result.body as AIChatResponse))
                    is ServerError<*> -> ChatErrorEvent(result.code)
                    else -> OtherError(result.toString())
                }
                callback(event)
            }

            override fun onFailure(call: Call<HttpResult<AIChatResponse>>, t: Throwable) {
                // Transport or conversion failures carry the throwable's message, or its toString
                // when the message is null.
                callback(OtherError(t.message ?: t.toString()))
            }
        })
    }
}
