/*
 * Declares one Retrofit POST call that sends a raw RequestBody and yields a Call of HttpResult
 * wrapping AIChatResponse.
 */
package chat.api

import app.chat.AIChatResponse

import life.enerjoy.core.http.HttpResult

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApi {
    @POST("bp/ai/chat")
    fun postChat(@Body body: RequestBody): Call<HttpResult<AIChatResponse>>
}
