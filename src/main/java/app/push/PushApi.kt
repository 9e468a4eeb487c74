package app.push

import app.network2.ApiResponse
import app.push.model.DeletePushRequest
import app.push.model.RegisterPushRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The push server's calls; bodies and replies are encrypted by JsonRequestInterceptor. */
interface PushApi {
    @POST("push/register")
    fun registerPushes(@Body body: RegisterPushRequest): Call<ApiResponse<Any>>

    @POST("push/delete")
    fun deletePush(@Body body: DeletePushRequest): Call<ApiResponse<Any>>

    /** Tells the server the device's push token and time zone again. */
    @POST("push/refresh_token")
    fun refreshToken(@Body body: app.push.model.RefreshTokenRequest): Call<ApiResponse<Any>>
}
