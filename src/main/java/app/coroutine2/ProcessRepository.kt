/*
 * Turns process operations into server calls and maps the replies to simple results. Each method
 * serializes its argument with ServerApi.createRequestBody and sends it through the shared
 * ProcessApi. SuccessResult and ServerError are handled the same way, by reading the wrapped HTTP
 * response, while any other result takes a fixed fallback. Replies that carry records are saved
 * through DrinkDataManager.saveRecords before the method returns. Only pullProcess checks login
 * and network state before calling.
 */
package app.coroutine2

import android.content.Context
import animation.TaskRunnable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.context.AppContext
import app.habit2.HabitPullRequestBody
import app.http.ServerError
import app.http.SuccessResult
import app.progress2.DrinkDataManager
import app.session.AccountManager
import app.sync.ServerApi
import life.enerjoy.alarm.app.AlarmApplication
import process.api.ProcessCreateRequestBody
import process.api.ProcessDeleteRequestBody
import process.api.ProcessPullResponseBody
import process.api.ProcessPushRequestBody
import process.api.ProcessRecordRequestBody
import process.api.ProcessRequestBody

object ProcessRepository {

    /**
     * Built on first use, so the Retrofit proxy is created only when a request is made; all
     * methods share this one instance.
     */
    private val api by lazy { ServerApi.create(ProcessApi::class.java) }

    /**
     * Returns true only for HTTP status 200, but a record in the reply body is saved before the
     * status is checked, so it is stored whatever the status.
     */
    suspend fun addRecord(info: ProcessRecordRequestBody): Boolean{
        return when(val result = api.addRecord(ServerApi.createRequestBody(info))){
            is SuccessResult -> {
                val response = result.response
                val recordList = response.body()?.data
                if (recordList != null) {
                    // The reply holds a single record, so it is wrapped in a one-element list for
                    // saveRecords.
                    DrinkDataManager.saveRecords(listOf(recordList))
                }
                response.code() == 200
            }
            is ServerError -> {
                val response = result.response
                val recordList = response.body()?.data
                if (recordList != null) {
                    DrinkDataManager.saveRecords(listOf(recordList))
                }
                response.code() == 200
            }
            else -> {
                false
            }
        }
    }

    /**
     * Sends the single id inside a DeleteProcessRequestBody list and returns true only for HTTP
     * 200; nothing is stored locally.
     */
    suspend fun deleteProcess(processId:Long): Boolean{
        when(val result = api.deleteProcess(ServerApi.createRequestBody((process.api.DeleteProcessRequestBody(listOf(process.api.DeleteProcessRequestBody.DeleteProcess(processId))))))){
            is SuccessResult -> {
                return result.response.code()==200
            }
            is ServerError -> {
                return result.response.code()==200
            }
            else -> {
                return false
            }
        }
    }

    suspend fun deleteRecord( info: ProcessDeleteRequestBody): Boolean {
        when(val result = api.deleteRecord(ServerApi.createRequestBody(info))){
            is SuccessResult -> {
                return result.response.code() == 200
            }
            is ServerError -> {
                return result.response.code() == 200
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Returns (accepted, weight). For example, if info.processId is 7 and the reply lists process
     * 7 in errProcess, the result is (false, 0). Otherwise, records in the reply are saved and the
     * weight is taken from the processList entry with id 7, or 0 if no entry matches.
     */
    suspend fun createProcess(info: ProcessRequestBody): Pair<Boolean, Int> {
        when(val result = api.createProcess(ServerApi.createRequestBody(ProcessCreateRequestBody(listOf(info))))){
            is SuccessResult -> {
                val response = result.response
                // The HTTP status is not checked; rejection is judged only by errProcess naming
                // this process id.
                if (response.body()?.data?.errProcess?.firstOrNull() { it.processId == info.processId } != null) {
                    return Pair(false, 0)
                }
                response.body()?.data?.recordList?.let { DrinkDataManager.saveRecords(it) }
                return Pair(
                    true,
                    response.body()?.data?.processList?.firstOrNull { it.processId == info.processId }?.weight ?: 0
                )
            }
            is ServerError -> {
                val response = result.response
                if (response.body()?.data?.errProcess?.firstOrNull() { it.processId == info.processId } != null) {
                    return Pair(false, 0)
                }
                response.body()?.data?.recordList?.let { DrinkDataManager.saveRecords(it) }
                return Pair(
                    true,
                    response.body()?.data?.processList?.firstOrNull { it.processId == info.processId }?.weight ?: 0
                )
            }
            else -> {
                // Any other result type gives (true, 0) and saves nothing.
                return Pair(true, 0)
            }
        }
    }

    /**
     * Returns a status code paired with the body: 401 when not logged in, 403 with no available
     * network, 200 with a non-null body, and 500 otherwise.
     */
    suspend fun pullProcess(info: HabitPullRequestBody): Pair<Int, ProcessPullResponseBody?> {
        if (!AccountManager.isLogin()) {
            return Pair(401, null)
        }
        val context = AlarmApplication.instance
        var cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var activeNetworkInfo: NetworkInfo? = null
        try {
            // An exception here leaves activeNetworkInfo null, which the check below treats as no
            // network.
            activeNetworkInfo = cm.activeNetworkInfo
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        var isNetAvailable = activeNetworkInfo?.isAvailable
        // No known or available network: notify on the main thread and skip the request
        if (isNetAvailable != true) {
            AppContext.mainHandler.post(TaskRunnable.pullFailedAction)
            return Pair(403, null)
        }
        // A ServerError that carries a body is still reported as 200, so the returned code comes
        // from this method, not from the HTTP response.
        when(val result=api.pullProcess(ServerApi.createRequestBody(info))){
            is SuccessResult->{
                val body = result.response.body()
                if (body != null) {
                    return Pair(
                        200, body
                    )
                }
            }
            is ServerError -> {
                val body = result.response.body()
                if (body != null) {
                    return Pair(
                        200, body
                    )
                }
            }
            else -> {
                return Pair(500, null)
            }
        }
        // Reached when either result branch has a null body.
        return Pair(500, null)
    }



    /**
     * Only the HTTP status is read from the reply; 200 gives true.
     */
    suspend fun pushProcess(info: ProcessPushRequestBody): Boolean {
        when (val result = api.pushProcess(ServerApi.createRequestBody(info))) {
            is SuccessResult -> {
                val response = result.response
                return response.code() == 200

            }
            is ServerError -> {
                val response = result.response
                return response.code() == 200

            }
            else -> {
                return false
            }
        }
    }
    /**
     * Uses the same rejection rule as createProcess but returns only a Boolean. It returns false
     * when errProcess names info.processId; otherwise it saves any records in the reply and
     * returns true.
     */
    suspend fun updateProcess(info: ProcessRequestBody): Boolean {
        when(val result = api.updateProcess(ServerApi.createRequestBody(ProcessCreateRequestBody(listOf(info))))){
            is SuccessResult -> {
                val response = result.response
                if (response.body()?.data?.errProcess?.firstOrNull() { it.processId == info.processId } != null) {
                    return false
                }
                response.body()?.data?.recordList?.let { DrinkDataManager.saveRecords(it) }
                return true
            }
            is ServerError -> {
                val response = result.response
                if (response.body()?.data?.errProcess?.firstOrNull() { it.processId == info.processId } != null) {
                    return false
                }
                response.body()?.data?.recordList?.let { DrinkDataManager.saveRecords(it) }
                return true
            }
            else -> {
                // Result types other than SuccessResult or ServerError also return true.
                return true
            }
        }
    }
}
