/*
 * Serializes a PutProfileInfoRequestBody, built from an id and a token, to JSON with Gson. It then
 * sends the JSON through the ProfileApi service's updateAccount, as a request body carrying the
 * factory's JSON media type.
 */
package network

import app.billing.callback.ApiServiceFactory
import app.network.api2.ProfileApi
import app.profile.PutProfileInfoRequestBody
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody

object JsonPoster {
    private val gson by lazy { Gson() }
    private val requestConfig by lazy { ApiServiceFactory }
    /**
     * This is a public Lazy rather than a delegated property, so callers read service.value, and
     * ProfileApi is created on first access.
     */
    val service = lazy { requestConfig.createService<ProfileApi>() }
    private val httpClient by lazy {
        UserServiceFactory.httpClient
    }

    suspend fun postJson(id: String = "", token: String = ""): Any {
        val data = PutProfileInfoRequestBody(id, token)
        return service.value.updateAccount(gson.toJson(data).toRequestBody(requestConfig.jsonMediaType()))
    }
}
