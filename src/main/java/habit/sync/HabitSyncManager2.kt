/*
 * Synchronises mood actions with the server through SyncApi in both directions. syncActions asks
 * the caller for batches of local RoomActions. syncActionsPush parses each batch into MoodData and
 * sends it through pushActions. It then clears the batch from the ActionDao, saves conflicts
 * through RalvoRaStore and re-inserts server versions for successes. pullMoods pages through
 * fetchRemoteMoods with a sync token kept in preferences, saving records newer than the latest
 * local action. Both directions report counts to an insertActions callback and reach the server
 * only when BarcodeWriter reports an API key or a stored token.
 */
package habit.sync

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.sendSmartFirebaseCrashlytics
import app.core.GsonHolder
import app.http.ServerError
import app.http.SuccessResult
import app.mood.RalvoRaStore
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.sync.api.SyncApi
import app.habit2.HabitPullRequestBody
import app.util4.BooleanPreference
import app.util4.LongPreference
import app.barcode.BarcodeWriter
import app.habit3.ActionDao
import mood3.MoodData
import mood3.MoodPullData
import mood3.MoodPushData
import mood3.MoodPushResponse
import app.util.createRequestBody
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import kotlin.math.max

/**
 * Acts as its own SettingsProvider, so the preference fields below are stored in the store
 * returned by getSettings.
 */
class HabitSyncManager2(private val service: SyncApi,private val actionType: String) : ActionType2, SettingsProvider {

    /**
     * The highest syncToken seen in pulled records; 0 means the next pull starts from the
     * beginning.
     */
    private val lastMoodSyncTokenStore = LongPreference(this, "last_mood_sync", 0L)
    /**
     * Set elsewhere to request a one-time RalvoRaStore.fixMoodData during a pull made from token
     * 0.
     */
    private val needFixMoodStore = BooleanPreference(this, "need_fix_mood", false)

    private var lastMoodSyncToken: Long by lastMoodSyncTokenStore
    private var needFixMood: Boolean by needFixMoodStore

    suspend fun pushActions(pushBody: MoodPushData): MoodPushResponse? {
        if (BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()) {
            val jsonBody = GsonHolder.getGson().toJson(pushBody)
            val result = service.pushMoodActions(jsonBody.createRequestBody())
            val response = when (result) {
                is ServerError<*> -> result.response
                is SuccessResult<*> -> result.response
                else -> null
            }
            // A null body is logged as a failure with the HTTP code and message; without a
            // response, "Unknown_Error" is logged instead.
            if (response == null || response.body() == null) {
                val errorMessage = if (response != null) {
                    "${response.code()} ${response.message()}"
                } else {
                    "Unknown_Error"
                }
                sendSmartFirebaseCrashlytics("Push_Actions_Fail",
                    mapOf(
                        Pair("Action_Type", "Mood"),
                        Pair("Error_Message", errorMessage)))
            }
            // Returns null on any failure, which syncActionsPush treats as a failed batch.
            return response?.body() as MoodPushResponse?
        } else {
            sendSmartFirebaseCrashlytics("Push_Actions_Fail",
                mapOf(
                    Pair("Action_Type", "Mood"),
                    Pair("Error_Message", "Invalid_Session")))
            return null
        }
    }

    override suspend fun syncActions(
        collectActions: (LinkedHashSet<Long>, ArrayList<RoomAction>, String) -> Boolean,
        getActions: () -> ActionDao, insertActions: (maxRemaining: Int, total: Int) -> Unit
    ): Boolean {
        var maxRemaining = 0
        var isLastBatch: Boolean
        do {
            val actionIds = LinkedHashSet<Long>()
            val actions = ArrayList<RoomAction>()
            isLastBatch = collectActions(actionIds, actions, actionType)
            // maxRemaining carries across batches so each call reports the highest count seen so
            // far; a null from a failed batch ends the whole sync.
            maxRemaining = syncActionsPush(getActions, actions, maxRemaining, actionIds, insertActions, isLastBatch) ?: return false
        } while (!isLastBatch)
        return true
    }

    private suspend fun syncActionsPush(
        getActions: () -> ActionDao,
        actions: ArrayList<RoomAction>,
        maxRemaining1: Int,
        actionIds: LinkedHashSet<Long>,
        insertActions: (Int, Int) -> Unit,
        isLastBatch: Boolean
    ): Int? {
        var maxRemaining = maxRemaining1
        // An empty batch sends nothing and returns maxRemaining unchanged.
        if (actions.size > 0) {
            sendSmartFirebaseCrashlytics("Push_Actions",
                mapOf(
                    Pair("Action_Type", "Mood"),
                    Pair("Total_Count", actions.size)))

            val items = ArrayList<MoodData>()
            actions.forEach {
                // The stored action data is the JSON of a MoodData; unparsable entries are skipped
                val data = it.data
                // A blank or unparsable entry is dropped from the push, but its id stays in
                // actionIds.
                val moodPushItem = if (data != null && !data.isBlank()) {
                    try {
                        GsonHolder.getGson().fromJson<MoodData>(data, object : TypeToken<MoodData>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (moodPushItem != null) {
                    // Stamps each item with the local action's version so the server can detect
                    // conflicts.
                    items.add(moodPushItem.copyWithVersion(it.version))
                }
            }

            val pushBody = MoodPushData(items)
            val pushResponse = pushActions(pushBody)
            // If the push fails, nothing is deleted locally, so the same actions can be collected
            // again on a later sync.
            val pushResponseBody = pushResponse?.data ?: return null
            sendSmartFirebaseCrashlytics("Push_Actions_Result",
                mapOf(
                    Pair("Action_Type", "Mood"),
                    Pair("Success_Count", pushResponseBody.successList.size),
                    Pair("Fail_Count", pushResponseBody.failList.size),
                    Pair("Conflict_Count", pushResponseBody.conflictList.size)))

            val dao = getActions()
            // Removes every id collected for this batch, whatever its per-item outcome.
            dao.deleteActionsByIds(actionIds.toList())

            // The flag passed to saveRecord is true only for the final conflict of the final
            // batch.
            pushResponseBody.conflictList.forEachIndexed { index, it ->
                RalvoRaStore.saveRecord(it, isLastBatch && index == pushResponseBody.conflictList.size - 1)
            }

            pushResponseBody.successList.forEach {
                RalvoRaStore.versionStore.update(it.version, it.id)
            }

            // Each accepted item gets a fresh action at the server's version, so a later pull
            // skips records that are not newer.
            pushResponseBody.successList.forEach {
                getActions().insertAction(it.version, actionType, it.id)
            }

            // Counts pending actions of this type after the batch. For example, counts of 30 and
            // then 10 are reported as (30, 30) and then (30, 10).
            val remaining = getActions().countByType(actionType)
            maxRemaining = maxOf(maxRemaining, remaining)
            insertActions(maxRemaining, remaining)
        }
        return maxRemaining
    }
    override suspend fun pullMoods(insertActions: (Int, Int) -> Unit, getActions: () -> ActionDao): Boolean {
        var maxVersion = 0
        var pullFailCount = 0
        do {
            // Each page starts from the persisted token, which the record loop below advances.
            val result = fetchRemoteMoods(lastMoodSyncToken)
            val responseBody = result.second
            if (result.first != 200) {
                // The retry count never resets, so one retry is shared by all pages of a pull. The
                // continue jumps to the while condition, which is true because the status is not
                // 200.
                if (pullFailCount < 1) {
                    //如果失败则重试一次
                    pullFailCount++
                    delay(1000)
                    continue
                }
                sendSmartFirebaseCrashlytics("Pull_Data_Fail",
                    mapOf(Pair("Type", "mood")))
                return false
            }

            if (needFixMood) {
                // The fix runs only on a pull from token 0; otherwise the flag stays set for a
                // later pull.
                if (lastMoodSyncToken == 0L) {
                    RalvoRaStore.fixMoodData()
                    needFixMood = false
                }
            }

            sendSmartFirebaseCrashlytics("Pull_Data_Count",
                mapOf(
                    Pair("Type", "mood"),
                    Pair("Total_Count", responseBody.records.size)))

            responseBody.records.forEachIndexed { index, it ->
                val serverToken = it.syncToken
                // Each assignment writes the token to preferences, so an interrupted pull resumes
                // after the last record handled.
                if (serverToken > lastMoodSyncToken) {
                    lastMoodSyncToken = it.syncToken
                }
                val localAction = getActions().findLatestAction(it.id ?: "", actionType)
                //如果版本更大则更新
                if (localAction == null || localAction.version < it.version) {
                    // True is passed only for the last record of this page.
                    RalvoRaStore.saveRecord(it, index == responseBody.records.size - 1)
                }
            }

            // Despite its name, maxVersion keeps the largest remainCount seen. For example, pages
            // with remainCount 120, 20 and 0 report (120, 120), (120, 20) and (120, 0), and the
            // loop ends at 0.
            maxVersion = max(maxVersion, responseBody.remainCount)
            insertActions(maxVersion, responseBody.remainCount)
        } while (result.first != 200 || responseBody.remainCount > 0)

        return true
    }

    suspend fun fetchRemoteMoods(syncToken: Long): Pair<Int, MoodPullData.PullPayload> {
        // The first value is a status code: 401 without credentials, 403 without an available
        // network, 500 for an unrecognised result, otherwise 200.
        if (BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()) {
            val manager =
                AlarmApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo may throw; a failure counts as no network.
            val networkInfo = try {
                manager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (networkInfo?.isAvailable != true) {
                return Pair(403, MoodPullData.PullPayload(0))
            }

            val jsonBody = GsonHolder.getGson().toJson(HabitPullRequestBody(syncToken))
            val result = service.pullMoodActions(jsonBody.createRequestBody())

            // A ServerError is also reported as 200, using its body if present or else
            // PullPayload(0).
            if (result is ServerError<*>) {
                val responseBody = result.response.body() as MoodPullData?
                val payload = responseBody?.data ?: MoodPullData.PullPayload(0)
                return Pair(200, payload)
            }
            if (result is SuccessResult<*>) {
                val responseBody = result.response.body() as MoodPullData?
                val payload = responseBody?.data ?: MoodPullData.PullPayload(0)
                return Pair(200, payload)
            } else {
                return Pair(500, MoodPullData.PullPayload(0))
            }
        } else {
            return Pair(401, MoodPullData.PullPayload(0))
        }
    }

    override fun getSettings(): PreferenceStore {
        // Named after the class so the preference keys stay in one shared store.
        return PreferenceStore.getCachedInstance("HabitSyncManager")
    }
}
