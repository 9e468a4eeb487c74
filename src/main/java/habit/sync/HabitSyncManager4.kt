/*
 * Synchronizes timer focus records with the server through a push loop and a pull loop.
 * pushPending has the collector fill a batch of queued RoomActions of this actionType and parses
 * each action's JSON into a versioned push record. It then uploads the batch through uploadActions
 * and, on success, deletes the batch, saves the returned records, updates local versions and
 * queues new actions. pullRemoteChanges pages from lastTimerSyncToken, saving records and
 * advancing the token until the server's lastCount reaches zero. Both network helpers return a
 * status code with data: 401 for missing credentials, 403 for no network and 500 for unrecognized
 * results.
 */
package habit.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import analytics.AnalyticsHelper as Analytics
import app.barcode.BarcodeWriter
import app.core.GsonHolder
import debug.DebugFlags
import app.habit2.HabitPullRequestBody
import app.habit3.ActionDao
import app.http.ServerError
import app.http.SuccessResult
import com.google.gson.reflect.TypeToken
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import habit.sync.ProgressReporter
import app.sync.ServerApi
import app.sync.api.SyncApi
import app.timer.sync.TimerPullResponse
import app.timer.sync.TimerPushBody
import app.timer.sync.TimerPushResponse
import app.timer.sync.FocusRecord as TimerRecordGson
import app.prefs.longPreference
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import kotlin.math.max
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import pomodoro.ui.TimerStore

class HabitSyncManager4(
    private val service: SyncApi,
    private val actionType: String) : IHabitSyncManager4, SettingsProvider {

    /**
     * Stored in the store from preferenceStore; it starts at 0, so the first pull sends 0 as the
     * last sync time.
     */
    private var lastTimerSyncToken: Long by longPreference("last_timer_sync_token", 0L)

    /**
     * Returns the HTTP status paired with push data, where the data is non-null only for a
     * SuccessResult.
     */
    private suspend fun uploadActions(body: TimerPushBody): Pair<Int, TimerPushResponse.TimerPushResponseData?> {
        // Either an API key or a stored token is enough; with neither, 401 is returned before any
        // network check.
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            return Pair(HttpURLConnection.HTTP_UNAUTHORIZED, null)
        }
        val manager = AlarmApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any exception while reading the active network is treated the same as no network.
        val activeNetworkInfo: NetworkInfo? = try {
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        @Suppress("DEPRECATION")
        val networkAvailable = activeNetworkInfo?.isAvailable ?: false
        if (!networkAvailable) {
            return Pair(HTTP_FORBIDDEN, null)
        }

        // The body is serialized with the shared Gson instance, and any result other than
        // SuccessResult or ServerError is reported as 500.
        when (val response = service.pushFocus(ServerApi.createRequestBody(GsonHolder.gson.toJson(body)))) {
            is SuccessResult -> {
                // Success responses return non-null data, falling back to an empty object.
                // Server errors, missing credentials, no network or other results give null,
                // which pushPending treats as failure.
                return Pair(response.response.code(), response.response.body()?.data ?: TimerPushResponse.TimerPushResponseData())
            }
            is ServerError -> {
                return Pair(response.response.code(), null)
            }
            else -> return Pair(HTTP_INTERNAL_ERROR, null)
        }
    }

    /**
     * Loops batch by batch until the collector returns true, and returns false on the first upload
     * without data, which leaves that batch's actions queued.
     */
    override suspend fun pushPending(
        collector: ActionCollector2, // 数据收集者
        provider: ActionDaoProvider,
        progress: ProgressReporter
    ): Boolean {
        // Largest remaining count seen so far, used as the progress total so it never shrinks;
        // remaining counts of 40 then 25 report (40, 40) then (40, 25).
        var serverMax = 0
        while (true) {
            // start actions 开始本轮上传
            // localCount  本轮取了多少条正在排队的动作
            val ids = mutableSetOf<Long>()
            val actions = mutableListOf<RoomAction>()
            // The collector fills ids and actions in place; its result is checked only after the
            // batch is processed, so a batch returned together with true is still uploaded.
            val collect = collector(ids, actions, actionType)
            val localCount = actions.size
            if (localCount > 0) {
                Analytics.logEvent("Push_Actions", mapOf("Action_Type" to "Timer", "Total_Count" to localCount))
                val pushFocusRecords: MutableList<TimerPushBody.PushFocusRecord> = ArrayList()
                for (action in actions) {
                    val json = action.actionData
                    // A null, blank or unparsable payload is left out of the upload, but its id
                    // stays in ids, so it is still deleted after a successful upload.
                    val parsed: TimerPushBody.PushFocusRecord? = if (json != null && json.isNotBlank()) {
                        try {
                            GsonHolder.gson.fromJson<TimerPushBody.PushFocusRecord>(
                                json,
                                object : TypeToken<TimerPushBody.PushFocusRecord>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    var record = parsed?.withVersion(action.version)
                    if (record != null) {
                        pushFocusRecords.add(record)
                    }
                }
                val syncObj = TimerPushBody(pushFocusRecords)
                // Only the data is used; the status code is discarded, so any non-null data counts
                // as success.
                val responseData = uploadActions(syncObj).second // 上传本轮排队的timer记录数据
                if (responseData != null) {
                    // On success the steps run in order: delete the whole batch, save
                    // focusRecordList matched against the latest queued action per key, update
                    // versions, then queue one action per accepted version.
                    Analytics.logEvent("Push_Actions_Result", mapOf(
                        "Action_Type" to "Timer",
                        "Success_Count" to responseData.version.size,
                        "Fail_Count" to responseData.errFocusRecord.size,
                        "Conflict_Count" to responseData.focusRecordList.size
                    ))

                    // 上传成功后删除被服务器成功接收的“正在排队的动作”
                    provider().deleteActionsByIds(ids.toList())

                    // 存入到timer表
                    TimerStore.saveGsonTimerRecords(responseData.focusRecordList) { record: TimerRecordGson ->
                        provider().findLatestAction("${record.startTime}~${record.recordStartTime}", actionType)
                    }

                    // 更新对应timer的version等信息
                    for (focusRecord in responseData.version) {
                        // Each local timer is located by recordStartTime and startTime and given
                        // the version the server returned.
                        TimerStore.daoCallBack().updateVersion(focusRecord.recordStartTime, focusRecord.version, focusRecord.startTime)
                    }

                    // 把 responseData.version的每一条加到动作表
                    for (focusRecord in responseData.version) {
                        // The key is "startTime~recordStartTime", the same format the save
                        // callbacks look up; startTime 1000 and recordStartTime 2000 give
                        // "1000~2000".
                        provider().insertAction(focusRecord.version, actionType, "${focusRecord.startTime}~${focusRecord.recordStartTime}")
                    }

                    // Counted after the inserts above, so the remaining total includes the actions
                    // just queued.
                    val remaining = provider().countByType(actionType)
                    serverMax = max(serverMax, remaining)
                    progress(serverMax, remaining)
                } else {
                    // There is no retry on the push side; a failed batch ends the whole push.
                    return false
                }
            }
            // end actions

            // 没有需求上行的动作，就没有下一轮，返回此方法
            if (collect) {
                return true
            }
        }
    }

    /**
     * Pulls pages until the server reports no more, tolerating one failed request in total across
     * the whole pull.
     */
    override suspend fun pullRemoteChanges(
        progress: ProgressReporter,
        provider: ActionDaoProvider
    ): Boolean {
        var localMax = 0
        // Counts failed requests and is never reset: the first non-200 waits one second and
        // retries, and the second logs Pull_Data_Fail and returns false.
        var bytesReadSoFar = 0
        while (true) {
            // Read at the start of each pass, so the next page is requested from the token that
            // the previous page advanced.
            val lastSync = lastTimerSyncToken
            val (status, data) = fetchActionPage(lastSync)
            if (DebugFlags.enabled) {
            }
            if (status != HttpURLConnection.HTTP_OK) {
                if (bytesReadSoFar >= 1) {
                    Analytics.logEvent("Pull_Data_Fail", mapOf("Type" to "timer"))
                    return false
                }
                bytesReadSoFar += 1
                delay(1000)
                continue
            } else {
                Analytics.logEvent("Pull_Data_Count", mapOf("Type" to "timer", "Total_Count" to data.focusRecordList.size))

                val focusRecordList = data.focusRecordList
                // Pulled records are matched against the earliest queued action with the same key,
                // while the push path uses the latest.
                TimerStore.saveGsonTimerRecords(focusRecordList) {
                    provider().findEarliestAction("${it.startTime}~${it.recordStartTime}", actionType)
                }
                // Newest updatedAt in the page; an empty page yields 0, and since only a larger
                // value is written, a token of 500 stays 500 while a page maximum of 700 moves it
                // to 700.
                val recordMap = focusRecordList.maxByOrNull<TimerRecordGson, Long> { it.updatedAt }
                val currentSyncToken = recordMap?.updatedAt ?: 0L
                if (currentSyncToken > lastTimerSyncToken) {
                    lastTimerSyncToken = currentSyncToken
                }
                // Progress uses the largest lastCount seen as the total, in the same way as
                // serverMax on the push side.
                localMax = max(localMax, data.lastCount)
                progress(localMax, data.lastCount)
            }
            // Reached only after a 200 response, because failed attempts either continue or return
            // before this point.
            if (data.lastCount <= 0) break
        }

        return true
    }

    /**
     * Unlike uploadActions, this always returns non-null PullData and falls back to an empty
     * instance; a ServerError body's data is passed through, but the caller reads data only on
     * 200.
     */
    private suspend fun fetchActionPage(lastSyncTime: Long): Pair<Int, TimerPullResponse.PullData> {
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            return Pair(HttpURLConnection.HTTP_UNAUTHORIZED, TimerPullResponse.PullData())
        }
        val manager = AlarmApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = try {
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        @Suppress("DEPRECATION")
        val networkAvailable = activeNetworkInfo?.isAvailable ?: false
        if (!networkAvailable) {
            return Pair(HTTP_FORBIDDEN, TimerPullResponse.PullData())
        }

        // The only request parameter is lastSyncTime, wrapped in HabitPullRequestBody.
        val response = service.pullFocus(ServerApi.createRequestBody(GsonHolder.gson.toJson(HabitPullRequestBody(lastSyncTime))))

        when (response) {
            is SuccessResult -> return Pair(response.response.code(), response.response.body()?.data ?: TimerPullResponse.PullData())
            is ServerError -> return Pair(response.response.code(), response.response.body()?.data ?: TimerPullResponse.PullData())
            else -> return Pair(HTTP_INTERNAL_ERROR, TimerPullResponse.PullData())
        }
    }

    /**
     * Backs lastTimerSyncToken under the store name "HabitSyncManager".
     */
    override fun preferenceStore(): PreferenceStore = PreferenceStore.get("HabitSyncManager")

}

/**
 * Invoked again at each DAO use rather than cached by the callers.
 */
typealias ActionDaoProvider = () -> ActionDao

// 返回 true 时结束上传循环
typealias ActionCollector2 =
        (actionIds: MutableSet<Long>, actions: MutableList<RoomAction>, actionType: String) -> Boolean
