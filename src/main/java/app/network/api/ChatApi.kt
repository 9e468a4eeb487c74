/*
 * Retrofit service that POSTs a raw request body to the chat endpoint and suspends until the
 * HttpResult-wrapped ChatResponse arrives.
 */
package app.network.api

import chat.ChatResponse
import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApi {
    @POST("bp/ai/chat")
    suspend fun sendChatMessage(@Body data: RequestBody): HttpResult<ChatResponse>
}
