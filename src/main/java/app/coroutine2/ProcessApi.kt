/*
 * Declares the Retrofit endpoints for process data. Every call is a suspending POST that takes an
 * already serialized RequestBody and returns an HttpResult wrapping the typed response. Create and
 * update share one response type. Push, delete and record deletion return an untyped body, and
 * adding a record returns ProcessRecordResponseBody.
 */
package app.coroutine2

import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import process.api.ProcessCreateResponseBody
import process.api.ProcessPullResponseBody
import process.api.ProcessRecordResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ProcessApi {
    @POST("api/process/create")
    suspend fun createProcess(@Body body: RequestBody): HttpResult<ProcessCreateResponseBody>

    @POST("api/process/update")
    suspend fun updateProcess(@Body body: RequestBody): HttpResult<ProcessCreateResponseBody>

    @POST("api/process/push")
    suspend fun pushProcess(@Body body: RequestBody): HttpResult<Any>

    @POST("api/process/pull")
    suspend fun pullProcess(@Body body: RequestBody): HttpResult<ProcessPullResponseBody>

    @POST("/api/process/delete")
    suspend fun deleteProcess(@Body body: RequestBody): HttpResult<Any>

    @POST("api/process/record/delete")
    suspend fun deleteRecord(@Body body: RequestBody): HttpResult<Any>

    @POST("api/process/record/add")
    suspend fun addRecord(@Body body: RequestBody): HttpResult<ProcessRecordResponseBody>
}
