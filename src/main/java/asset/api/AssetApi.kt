/*
 * Declares the asset endpoints as Retrofit suspend calls: resume and buy post a prepared body to
 * paths relative to the base URL, and fetchUrl requests any full address. Because each result is
 * wrapped in Response, callers must check the HTTP status themselves.
 */
package asset.api

import brivirio.AssetBuyResult
import brivirio.AssetResumeResult
import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AssetApi {

    @POST("bp/asset/resume")
    suspend fun resumeAsset(
        @Body body: RequestBody
    ): Response<HttpResult<AssetResumeResult>>

    @POST("bp/asset/buy")
    suspend fun buyAsset(
        @Body body: RequestBody
    ): Response<HttpResult<AssetBuyResult>>

    @GET
    suspend fun fetchUrl(
        @Url url: String
    ): Response<HttpResult<ResponseBody>>

}
