/*
 * Lazily builds a Retrofit client rooted at the download URL's host and creates the API from it.
 */
package remoteconfig

import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

class RemoteConfigRequest(val remoteConfigDownloadUrl: String) {

  val lazyApi: Lazy<RemoteConfigApi> = lazy {
    Retrofit.Builder()
      .baseUrl(remoteConfigDownloadUrl.toHttpUrl().resolve("/")!!)
      .build()
      .create(RemoteConfigApi::class.java)
  }
}
