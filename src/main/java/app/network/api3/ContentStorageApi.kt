/*
 * A Retrofit GET for the current user's stored content. The key is substituted into the path, and
 * a raw body comes back wrapped in HttpResult.
 */
package app.network.api3

import life.enerjoy.core.http.HttpResult

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentStorageApi {

    @GET("bp/user/me/storage/{contentKey}")
    fun fetchStorageContent(@Path("contentKey") id : String): Call<HttpResult<ResponseBody>>
}
