package app.network.api2

import app.profile.GetProfileInfoResponseBody
import app.profile.PutProfileInfoResponseBody
import app.profile.UploadPictureResponseBody
import life.enerjoy.core.http.HttpResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface ProfileApi {

    /**
     * The single part carries the file; the request is sent as multipart form data.
     */
    @Multipart
    @POST("api/storage")
    suspend fun uploadStorage(@Part file: MultipartBody.Part): HttpResult<UploadPictureResponseBody>

    /**
     * Same path as getAccount; the body is sent as given, so the caller sets its media type.
     */
    @PUT("api/account/me")
    suspend fun updateAccount(@Body hashMap: RequestBody): HttpResult<PutProfileInfoResponseBody>

    @GET("api/account/me")
    suspend fun getAccount(): HttpResult<GetProfileInfoResponseBody>

    companion object {
        /** The service instance (network.JsonPoster builds it). */
        val profileService: ProfileApi get() = network.JsonPoster.service.value

        /** The picture upload service: signed, on the factory's client without BodyCipher (a multipart body is no text to encrypt). */
        val uploadService: ProfileApi by lazy { app.sync.ServerApi.getStore().createService(ProfileApi::class.java, false) as ProfileApi }

        /** Changes the account's fields given (the others are not sent, so they stay). */
        suspend fun updateProfileInfo(name: String? = null, avatar: String? = null): HttpResult<PutProfileInfoResponseBody> =
            profileService.updateAccount(com.google.gson.Gson().toJson(mapOf("name" to name, "avatar" to avatar).filterValues { it != null })
                .toRequestBody(app.billing.callback.ApiServiceFactory.jsonMediaType()))
    }
}
