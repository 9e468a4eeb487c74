/*
 * Declares Retrofit POSTs to track and log, each taking a prebuilt JSON body and returning the raw
 * response.
 */
package life.enerjoy.alarm.app.track

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingApi {
    @POST("track")
    fun sendEvents(@Body body: RequestBody): Call<ResponseBody>

    @POST("log")
    fun sendLogs(@Body body: RequestBody): Call<ResponseBody>
}
