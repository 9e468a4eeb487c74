/*
 * Synchronizes reflection records between the local action store and the server through SyncApi.
 * syncReflection pushes batches of pending local actions, then deletes them, caches conflicting
 * server records and stores the server's new versions as actions. pullReflection pages through
 * server changes from the persisted lastReflectionSyncToken and saves only records newer than the
 * local action's version. Both flows share that token and the DAO from the factory.
 * requestPullData and pushActions return a status code or null so the callers can stop early.
 */
package habit.sync

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.sync.api.SyncApi
import com.google.gson.reflect.TypeToken
import app.core.GsonHolder
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import app.reflection.ReflectionActionPushData
import app.reflection.ReflectionActionResponseData
import app.reflection.ReflectionPullData
import app.reflection.ReflectionData
import okhttp3.RequestBody
import app.prefs.booleanPreference
import app.util4.AppHelpers.getCachedInstance as getSettings
import app.prefs.longPreference
import app.ui.callbacks.ReflectionCache
import app.habit2.HabitPullRequestBody
import app.http.ServerError
import app.http.SuccessResult
import app.barcode.BarcodeWriter
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.util.Helpers

/**
 * actionType filters every DAO query and insert made here. SettingsProvider supplies the store
 * behind the delegated preferences below.
 */
class HabitSyncManager3(private val service: SyncApi, private val actionType: String) :
    ActionType3,
    SettingsProvider {

    /**
     * The longPreference and booleanPreference properties read and write the store returned here,
     * named HabitSyncManager.
     */
    override fun getSettings(): PreferenceStore
        = getSettings("HabitSyncManager")

    /**
     * Largest server updatedAt seen so far; 0 means no pull has advanced it, and it is the
     * starting point of every pull request.
     */
    var lastReflectionSyncToken by longPreference("last_reflection_sync", 0L)
    /**
     * When set, the next successful pull page requested with a token of 0 reloads ReflectionCache
     * records once and clears this flag.
     */
    private var needFixReflection by booleanPreference("need_fix_reflection", false)

    override suspend fun syncReflection(
        fetchActions: ReflectionCollector,
        serviceFactory: ReflectionDaoFactory,
        reporter: ProgressReporter
    ): Boolean {
        // Highest remaining count seen across batches, used as a progress total that never
        // shrinks: remaining 30 then 12 reports (30,30) then (30,12).
        var maxPending = 0
        while (true) {
            // New for each batch; the collector fills both collections, and only the ids it puts
            // here are deleted after a successful push.
            val pushedIds = LinkedHashSet<String>()
            val actions = ArrayList<RoomAction>()
            // The collector reports whether this is the last batch of pending actions
            val isLastBatch = fetchActions(pushedIds, actions, actionType)

            if (actions.size > 0) {
                val log = mapOf(
                    "Action_Type" to "Reflection",
                    "Total_Count" to actions.size
                )
                FirebaseCrashlytics.getInstance()
                    .a
                    .b(Helpers.formatEvent("Push_Actions", "event: ", "Push_Actions", "message", log))

                val pushData = ArrayList<ReflectionData>()
                // Actions with null, blank or unparseable JSON are left out of the push, but their
                // ids stay in pushedIds and are still deleted below.
                actions.forEach { action ->
                    val record =
                        action.actionData?.takeIf { it.isNotBlank() }?.let {
                            try {
                                GsonHolder.get().fromJson<ReflectionData>(
                                    it,
                                    object : TypeToken<ReflectionData>() {}.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                    // The payload's version is replaced by the action's version before it is sent.
                    record?.copy(version = action.version)?.let {
                        pushData.add(it)
                    }
                }

                val response = pushActions(
                    ReflectionActionPushData(
                        pushData,
                    )
                )

                // A missing response or body returns false before anything is deleted, so this
                // batch's actions stay in the store.
                if (response == null) {
                    return false
                }
                val data = response.data ?: return false

                val resultLog = mapOf(
                    "Action_Type" to "Reflection",
                    "Success_Count" to data.version.size,
                    "Fail_Count" to data.errReflectionRecord.size,
                    "Conflict_Count" to data.recordList.size
                )
                FirebaseCrashlytics.getInstance()
                    .a
                    .b(
                        Helpers.formatEvent(
                            "Push_Actions_Result",
                            "event: ",
                            "Push_Actions_Result",
                            "message",
                            resultLog
                        )
                    )

                serviceFactory.invoke().deleteActionsByIds(pushedIds.toList())
                // Conflict records overwrite the cache. The flag is true only for the final record
                // of the last batch: with 3 conflicts in the last batch, only index 2 passes true.
                data.recordList.forEachIndexed { index, record ->
                    ReflectionCache.saveRecord(record, isLastBatch && index == data.recordList.size - 1)
                }
                ReflectionCache.updateVersions(data.version)
                // Each accepted record gets an action row with the server version; pullReflection
                // reads it back through findLatestAction to skip older server copies.
                for (item in data.version) {
                    serviceFactory.invoke().insertAction(item.version, actionType, item.recordId)
                }
                // The count covers the version rows just inserted.
                val remaining = serviceFactory.invoke().countByType(actionType)
                maxPending = maxOf(remaining, maxPending)
                reporter.invoke(maxPending, remaining)
            }
            // The loop ends only when the collector flags the last batch, and returns true even
            // when the server reported failed records.
            if (isLastBatch) {
                return true
            }
        }
    }

    override suspend fun pullReflection(
        reportProgress: ProgressReporter,
        serviceFactory: ReflectionDaoFactory
    ): Boolean {
        var maxRemaining = 0
        // Retries are counted for the whole pull, not per page. After one retry has been used, any
        // later failure returns false.
        var retryCount = 0
        do {
            val pullResult = requestPullData(lastReflectionSyncToken)
            val responseCode = pullResult.first
            val pullData = pullResult.second

            if (responseCode != 200) {
                // One retry after a short pause; continue jumps to the loop condition
                if (retryCount < 1) {
                    retryCount++
                    delay(1000L)
                    // In a do-while, continue jumps to the loop condition. That condition is true
                    // because responseCode is not 200, so the same token is requested again.
                    continue
                }
                val log = mapOf("Type" to "reflection")
                FirebaseCrashlytics.getInstance()
                    .a
                    .b(Helpers.formatEvent("Pull_Data_Fail", "event: ", "Pull_Data_Fail", "message", log))
                return false
            }

            // The reload runs only while the token is still 0. If an earlier page already advanced
            // the token, the flag stays set for a later pull.
            if (needFixReflection) {
                if (lastReflectionSyncToken == 0L) {
                    ReflectionCache.loadRecords()
                    needFixReflection = false
                }
            }

            val log =
                mapOf(
                    "Type" to "reflection",
                    "Total_Count" to pullData.reflectionList.size
                )
            FirebaseCrashlytics.getInstance()
                .a
                .b(Helpers.formatEvent("Pull_Data_Count", "event: ", "Pull_Data_Count", "message", log))

            // The token rises to the newest updatedAt in the page even for records that are
            // skipped, so the next request starts after them.
            pullData.reflectionList.forEachIndexed { index, serverRecord ->
                if (serverRecord.updatedAt > lastReflectionSyncToken) {
                    lastReflectionSyncToken = serverRecord.updatedAt
                }
                // Check if we have the data
                val localAction = serviceFactory.invoke().findLatestAction(serverRecord.recordId ?: "", actionType)
                // A record is saved only when no local action exists or the local version is
                // strictly lower. Local 5 against server 5 is skipped; server 6 is saved.
                if (localAction == null || localAction.version < serverRecord.version) {
                    ReflectionCache.saveRecord(serverRecord, index == pullData.reflectionList.size - 1)
                }
            }

            maxRemaining = maxOf(pullData.lastCount, maxRemaining)
            reportProgress.invoke(maxRemaining, pullData.lastCount)
        } while (responseCode != 200 || pullData.lastCount > 0)
        return true
    }

    /**
     * Returns 401 without credentials, 403 without a usable network, 200 for SuccessResult or
     * ServerError, and 500 otherwise. Every non-200 result carries PullPayload(0).
     */
    suspend fun requestPullData(lastSyncToken: Long): Pair<Int, ReflectionPullData.PullPayload> {
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            return Pair(401, ReflectionPullData.PullPayload(0))
        }

        val context = AlarmApplication.instance
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An exception while reading network state is treated like having no network.
        val activeNetworkInfo: NetworkInfo? =
            try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
            return Pair(403, ReflectionPullData.PullPayload(0))
        }

        val requestData = HabitPullRequestBody(lastSyncToken)
        val json = GsonHolder.get().toJson(requestData)
        // SuccessResult and ServerError are mapped the same way, with the body's data or an empty
        // payload, so pullReflection cannot tell them apart.
        return when (
            val result =
                service.pullReflections(Helpers.toJsonBody(RequestBody.Companion, json))
        ) {
            is SuccessResult -> Pair(
                200,
                result.response.body()?.data
                    ?: ReflectionPullData.PullPayload(0)
            )
            is ServerError -> Pair(
                200,
                result.response.body()?.data
                    ?: ReflectionPullData.PullPayload(0)
            )
            else -> Pair(500, ReflectionPullData.PullPayload(0))
        }
    }

    /**
     * Returns the response body, or null when credentials are missing, the result is neither
     * SuccessResult nor ServerError, or the body is absent. Every null path logs
     * Push_Actions_Fail.
     */
    suspend fun pushActions(actions: ReflectionActionPushData): ReflectionActionResponseData? {
        if (BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()) {
            val json = GsonHolder.get().toJson(actions)
            val response =
                service.pushReflections(Helpers.toJsonBody(RequestBody.Companion, json))
            return when (response) {
                is SuccessResult -> {
                    val body = response.response.body()
                    // A missing body is logged with the HTTP code and message, and the method
                    // still returns null.
                    if (body == null) {
                        val log =
                            mapOf(
                                "Action_Type" to "Reflection",
                                "Error_Message" to
                                        "${response.response.code()} ${response.response.message()}"
                            )
                        FirebaseCrashlytics.getInstance()
                            .a
                            .b(
                                Helpers.formatEvent(
                                    "Push_Actions_Fail",
                                    "event: ",
                                    "Push_Actions_Fail",
                                    "message",
                                    log
                                )
                            )
                    }
                    body
                }
                is ServerError -> {
                    val body = response.response.body()
                    if (body == null) {
                        val log =
                            mapOf(
                                "Action_Type" to "Reflection",
                                "Error_Message" to
                                        "${response.response.code()} ${response.response.message()}"
                            )
                        FirebaseCrashlytics.getInstance()
                            .a
                            .b(
                                Helpers.formatEvent(
                                    "Push_Actions_Fail",
                                    "event: ",
                                    "Push_Actions_Fail",
                                    "message",
                                    log
                                )
                            )
                    }
                    body
                }
                else -> {
                    val log = mapOf("Action_Type" to "Reflection", "Error_Message" to "Unknown_Error")

                    FirebaseCrashlytics.getInstance()
                        .a
                        .b(Helpers.formatEvent("Push_Actions_Fail", "event: ", "Push_Actions_Fail", "message", log))
                    null
                }
            }
        } else {
            val log = mapOf("Action_Type" to "Reflection", "Error_Message" to "Invalid_Session")

            FirebaseCrashlytics.getInstance()
                .a
                .b(Helpers.formatEvent("Push_Actions_Fail", "event: ", "Push_Actions_Fail", "message", log))
            return null
        }
    }
}
