/*
 * Declares a streaming GET that takes its full URL per call and returns the raw response.
 */
package remoteconfig

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RemoteConfigApi {
  @GET
  @Streaming
  suspend fun downloadConfig(@Url url: String): Response<ResponseBody>
}
