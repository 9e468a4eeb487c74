/*
 * Retrofit call that posts a list of events as its body.
 */
package app.util3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface WellHubEventApi {
    @POST("events")
    suspend fun postEvents(
        @Body events: List<WellHubEvent>
    ): Response<Unit>
}
