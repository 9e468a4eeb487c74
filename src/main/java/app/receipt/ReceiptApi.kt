/*
 * Retrofit endpoint that posts a prebuilt receipt body and returns the response wrapped in
 * HttpResult.
 */
package app.receipt

import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ReceiptApi {

    @POST("/caspian/asset/save_receipt")
    suspend fun saveReceipt(@Body body: RequestBody): Response<HttpResult<ResponseBody>>
}
