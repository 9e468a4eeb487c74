package app.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The account server (base URL App/Server/BP/BaseUrl).
 */
interface AuthApi {

    /**
     * Logs in with the JSON of an AccountLoginParam (apple, google, facebook or email_password
     * credentials, with platform, gaid and cuid); answers a LoginResponse.
     */
    @POST("account/login")
    suspend fun login(@Body body: RequestBody): Response<ResponseBody>

    /** The session of the given token; a success means the session is valid. */
    @GET("account/session")
    fun session(@Header("Authorization") token: String): Call<ResponseBody>

    /** Creates an e-mail account from an EmailSignParam JSON; answers an EmailSignUpResponse. */
    @POST("account/signup")
    suspend fun signUp(@Body body: RequestBody): Response<ResponseBody>
}
