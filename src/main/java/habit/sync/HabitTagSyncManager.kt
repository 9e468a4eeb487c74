/*
 * Pushes queued tag actions to the sync service in batches and pulls tag pages back, writing the
 * results into HabitRoutineRepository and the action DAO. pushTagActions takes each batch from the
 * caller's getActions, turns it into a request with buildPushRequest, and sends it through
 * postActions. It then deletes the sent actions, saves the returned tag list and records the
 * returned versions. pullTagData requests pages through fetchTagPage, starting from
 * lastTagSyncToken, and moves that persisted token forward as pages are saved. Both methods report
 * progress through ProgressReporter and send analytics events on the same events as Crashlytics
 * breadcrumbs.
 */
package habit.sync

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.barcode.BarcodeWriter
import app.core.GsonHolder
import app.brinotor.BrinoTor
import app.habit2.HabitPullRequestBody
import app.habit2.TagRequestBody
import app.habit2.TagResponseBody
import app.habit2.TagSyncData
import app.habit3.HabitRoutineRepository
import app.habit3.ActionDao
import app.http.ServerError
import app.http.SuccessResult
import app.util3.Logger2 as SyncLog
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import habit.sync.ProgressReporter
import app.sync.api.SyncApi
import app.util3.Logger2
import app.util4.IntentFactory
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Manager for syncing habit tags.
 *
 * @param service Endpoints used to push tag actions and pull tags.
 * @param actionType Action type used to select pending actions and to
 *   track synced versions.
 */
class HabitTagSyncManager(
    private val service: SyncApi,
    private val actionType: String,
) : SyncManager, SettingsProvider {

    /**
     * Supplies the store behind lastTagSyncToken, since the class passes itself to the preference
     * delegate below.
     */
    override fun getSettings(): PreferenceStore
        = PreferenceStore.getCachedInstance("HabitSyncManager")

    /**
     * Persisted pull cursor. It defaults to 0 and is written only in pullTagData, and only to a
     * larger value.
     */
    private var lastTagSyncToken by IntentFactory.longPreference(
        this,
        "last_tag_sync_token",
        0L,
    )

    /**
     * Push pending tag actions to the server in batches.
     *
     * @param getActions Fills the given set and list with the next batch of
     *   actions and returns whether this is the last batch.
     * @param tagDao Provides the DAO for action bookkeeping.
     * @param onProgress Progress reporter `(current, total)`.
     * @return `true` once the last batch has been handled, `false` if the
     *   server returned no data.
     */
    override suspend fun pushTagActions(
        getActions: (MutableSet<String>, MutableList<RoomAction>, String) -> Boolean,
        tagDao: () -> ActionDao,
        onProgress: ProgressReporter,
    ): Boolean {
        // Progress counters that span every batch of one push call.
        var reach = 0
        var total = 0

        while (true) {
            // Fresh collections for each batch, filled in place by getActions.
            val ids = mutableSetOf<String>()
            val actions = mutableListOf<RoomAction>()

            // This call sits outside the try block, so an exception thrown by getActions reaches
            // the caller instead of turning into a false result.
            val isLastBatch = getActions(ids, actions, actionType)

            try {
                // buildPushRequest skips actions whose data is blank or not valid JSON, so the
                // request can hold fewer items than actions.
                val request = buildPushRequest(actions)

                // An empty batch makes no network call. If it is also the last batch, the method
                // returns true.
                if (actions.isNotEmpty()) {
                    val eventParams = mapOf(
                        "Action_Type" to "Tag",
                        "Total_Count" to actions.size
                    )
                    BrinoTor.trackEvent("Push_Actions", eventParams)
                    FirebaseCrashlytics.getInstance().a.b("event: Push_Actions")

                    val response = postActions(request)
                    if (Logger2.DEBUG) SyncLog.logger.d("response=$response")
                    // A null response or null data ends the push with false before any deletion,
                    // so this batch's actions remain in the DAO.
                    val responseData = response?.data ?: return false

                    val successEventParams = mapOf(
                        "Action_Type" to "Tag",
                        "Success_Count" to responseData.version.size,
                        "Fail_Count" to responseData.errHabitTag.size,
                        "Conflict_Count" to responseData.habitTagList.size
                    )
                    BrinoTor.trackEvent("Push_Actions_Result", successEventParams)
                    FirebaseCrashlytics.getInstance().a.b("event: Push_Actions_Result")

                    // Sent actions are removed only after the server has answered with data.
                    tagDao().deleteActionsByIds(ids.toList())
                    // Tags the server returns in habitTagList are the ones counted as conflicts
                    // above, and they are stored locally.
                    HabitRoutineRepository.saveTagRecords(responseData.habitTagList)
                    // Each acknowledged tag's new version is written to the task DAO, matched by
                    // type and value.
                    responseData.version.forEach { tag ->
                        HabitRoutineRepository.database.getTaskDao().updateTagVersion(tag.version, tag.type, tag.value)
                    }
                    // Versions are recorded per action type, keyed as "type~value".
                    responseData.version.forEach { tag ->
                        tagDao().insertAction(tag.version, actionType, "${tag.type}~${tag.value}")
                    }

                    // reach keeps the highest remaining count seen, while total follows the latest, e.g.
                    // 12 then 9 reports (12, 12) then (12, 9).
                    val remaining = tagDao().countByType(actionType)
                    reach = maxOf(reach, remaining)
                    total = remaining
                    onProgress(reach, total)
                }
            } catch (e: Exception) {
                // A failed batch ends the push with false; cancellation is passed on.
                if (e is CancellationException) throw e
                if (Logger2.DEBUG) SyncLog.logger.d("push tag actions failed")
                return false
            }

            // Otherwise the loop asks getActions for the next batch.
            if (isLastBatch) {
                return true
            }
        }
    }

    /**
     * Pull tags from the server, paginating until `lastCount` is zero.
     * Saves each page to the repository and reports progress.
     *
     * @return `true` if all pages were pulled, `false` if a page still
     *   failed after one retry.
     */
    override suspend fun pullTagData(onProgress: ProgressReporter, tagDao: () -> ActionDao): Boolean {
        // The retry count is never reset, so only one retry is allowed across the whole pull.
        // After one failed page, any later failure returns false.
        var retriedCount = 0
        // Holds the largest lastCount seen. For example, pages with lastCount 30, 18 and 0 report
        // (30, 30), (30, 18) and (30, 0).
        var maxVersion = 0

        var data = fetchTagPage(lastTagSyncToken)

        while (true) {
            if (Logger2.DEBUG) SyncLog.logger.d("pull tag page")
            // Every non-200 code from fetchTagPage counts as a failure, including 401 for no
            // session, 403 for no network and 500 for an unrecognised result.
            if (data.first != 200) {
                if (retriedCount >= 1) {
                    val failEventParams = mapOf(
                        "type" to "Tag",
                    )
                    BrinoTor.trackEvent("Pull_Data_Fail", failEventParams)

                    FirebaseCrashlytics.getInstance().a.b("event: Pull_Data_Fail")
                    return false
                } else {
                    // Waits one second and refetches with the same token.
                    retriedCount++
                    delay(1000)
                    data = fetchTagPage(lastTagSyncToken)
                    continue
                }
            } else {
                val result = data.second
                val eventParams = mapOf(
                    "Type" to "Tag",
                    "Total_Count" to result.habitTagList.size
                )
                BrinoTor.trackEvent("Pull_Data_Count", eventParams)
                FirebaseCrashlytics.getInstance().a.b("event: Pull_Data_Count")

                // The token returned by saveTagRecords is kept only if it is larger, so a page
                // with older records cannot move the cursor back.
                val tagToken = HabitRoutineRepository.saveTagRecords(result.habitTagList)
                if (tagToken > lastTagSyncToken) {
                    lastTagSyncToken = tagToken
                }

                maxVersion = maxOf(maxVersion, result.lastCount)
                onProgress(maxVersion, result.lastCount)
            }

            // Pulling stops once the server reports nothing left. Otherwise the next page is
            // requested with the possibly updated token.
            if (data.second.lastCount <= 0) {
                return true
            }

            data = fetchTagPage(lastTagSyncToken)
        }
    }

    /**
     * Returns a status code paired with page data, and uses codes instead of exceptions for a
     * missing session, a missing network or an unrecognised result.
     */
    suspend fun fetchTagPage(lastTagSyncToken: Long): Pair<Int, TagSyncData.Data> {
        // With neither an API key nor a stored token, no request is made and 401 is returned with
        // empty data.
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            return Pair(401, TagSyncData.Data(0))
        }

        val context = AlarmApplication.getInstance()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Any exception while reading the network state is treated the same as having no network.
        val currentNetworkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (currentNetworkInfo == null || !currentNetworkInfo.isAvailable) {
            return Pair(403, TagSyncData.Data(0))
        }

        val requestBody = GsonHolder.getGson().toJson(
            HabitPullRequestBody(lastTagSyncToken)
        ).toRequestBody()

        // Both SuccessResult and ServerError carry an HTTP response. Any other result type returns
        // 500.
        val response = when (val result = service.pullHabitTags(requestBody)) {
            is SuccessResult -> result.response
            is ServerError -> result.response
            else -> {
                return Pair(500, TagSyncData.Data(0))
            }
        }

        // Reaching this line always yields 200. A response without body data is replaced by an
        // empty Data(0).
        return Pair(200, response.body()?.data ?: TagSyncData.Data(0))
    }

    /**
     * Returns the response body, or null on a missing session, an unrecognised result or an empty
     * body. A null result makes pushTagActions return false.
     */
    suspend fun postActions(requestBody: TagRequestBody): TagResponseBody? {
        // Reports an Invalid_Session failure event and makes no request.
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            val eventParams = mapOf(
                "Action_Type" to "Tag",
                "Error_Message" to "Invalid_Session"
            )
            BrinoTor.trackEvent("Push_Actions_Fail", eventParams)
            FirebaseCrashlytics.getInstance().a.b("event: Push_Actions_Fail")
            return null
        }

        val httpRequestBody = GsonHolder.getGson().toJson(requestBody).toRequestBody()

        // Only SuccessResult and ServerError go on to the body check. Any other result is reported
        // as Unknown_Error.
        val response = when (val result = service.pushHabitTags(httpRequestBody)) {
            is SuccessResult -> result.response
            is ServerError -> result.response
            else -> {
                val eventParams = mapOf(
                    "Action_Type" to "Tag",
                    "Error_Message" to "Unknown_Error"
                )
                BrinoTor.trackEvent("Push_Actions_Fail", eventParams)
                FirebaseCrashlytics.getInstance().a.b("event: Push_Actions_Fail")
                return null
            }
        }

        if (Logger2.DEBUG) SyncLog.logger.d("response=${response.code()}:${response.message()}")

        // A missing body is reported with the HTTP code and message. The null body is still
        // returned on the next line.
        if (response.body() == null) {
            val eventParams = mapOf(
                "Action_Type" to "Tag",
                "Error_Message" to "${response.code()} ${response.message()}"
            )
            BrinoTor.trackEvent("Push_Actions_Fail", eventParams)
            FirebaseCrashlytics.getInstance().a.b("event: Push_Actions_Fail")
        }

        return response.body()
    }

    companion object {
        /**
         * Parses each action's actionData JSON into a HabitTag and attaches that action's version.
         * Actions with null, blank or unparseable data are dropped.
         */
        fun buildPushRequest(actions: MutableList<RoomAction>): TagRequestBody {
            val items = actions.mapNotNull { action ->
                action.actionData
                    ?.takeIf { it.isNotBlank() }
                    ?.let { data ->
                        try {
                            GsonHolder.getGson().fromJson<TagRequestBody.HabitTag>(
                                data,
                                object : TypeToken<TagRequestBody.HabitTag>() {}.type,
                            )
                        } catch (e: Exception) {
                            // A parse failure drops only this action, not the whole request.
                            null
                        }
                    }
                    ?.withVersion(action.version)
            }

            return TagRequestBody(items)
        }
    }
}
