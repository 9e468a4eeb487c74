/*
 * Synchronizes timer tags with a server in two directions: it pushes locally queued tag actions in
 * batches and pulls server tag changes page by page. Push asks the caller-supplied getActions for
 * each batch, sends the parsed tags, then writes the success and conflict lists back through
 * TimerStore and the action DAO. Pull repeatedly requests changes newer than a stored sync token,
 * saves each page and moves the token forward. Both loops report progress as a pair of the largest
 * count seen and the current count. pushActions and requestPage share the credential and
 * connectivity guards.
 */
package habit.sync

import account.hasApiKey
import account.hasStoredToken
import analytics.trackEvent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.sync.api.SyncApi
import debug.DebugFlags
import json.gson
import json.tryAs
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomAction
import app.util3.Logger2
import okhttp3.RequestBody.Companion.toRequestBody
import app.prefs.longPreference
import app.habit2.HabitPullRequestBody
import app.http.ServerError
import app.http.SuccessResult
import habit.sync.ProgressReporter
import app.sync.ServerApi
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import pomodoro.ui.TimerStore
import app.timer.sync.TimerTagPullResponseBody as TimerTagPullResponse
import app.timer.sync.TimerTagPushBody
import app.timer.sync.TimerTagPushResponse
import java.net.HttpURLConnection
import kotlin.math.max

class TimerTagSyncManager(
    private val service: SyncApi,
    val actionType: String
) : TimerTagActionType, SettingsProvider {
    /**
     * Starts at 0 through longPreference, so the first pull requests from token 0; only
     * pullTimerTags changes it.
     */
    private var lastTimerTagSyncToken by longPreference("last_timer_tag_sync_token", 0L)

    override suspend fun pushTimerTags(
        getActions: (pushEveryThreshold: MutableCollection<String>, actions: MutableCollection<RoomAction>, actionType: String) -> Boolean,
        actionDaoCallBack: ActionDaoProvider,
        reportProgress: ProgressReporter
    ): Boolean {
        // Highest remaining-action count seen so far, used as the progress total.
        var maxRemaining = 0

        do {
            // Fresh collections for each batch; getActions fills both and reports through its
            // return value whether pushing is finished.
            val deleteActionIds = mutableSetOf<String>()
            val actions = mutableListOf<RoomAction>()

            //Get actions
            val actionsPushed = getActions(deleteActionIds, actions, actionType)

            // An empty batch sends nothing, and the loop goes straight to the actionsPushed check.
            if (actions.size > 0) {
                trackEvent(
                    "Push_Actions",
                    mapOf(
                        "Action_Type" to "Timer_Tag",
                        "Total_Count" to actions.size
                    )
                )

                //Push data
                val data = mutableListOf<TimerTagPushBody.FocusTag>()
                // Actions whose data fails to parse as a FocusTag are dropped from the body; each
                // parsed tag carries the action row's version.
                actions.forEach { action ->
                    val tag = gson.tryAs<TimerTagPushBody.FocusTag>(action.data)?.withVersion(action.version)

                    tag?.let { data.add(it) }
                }

                val body = TimerTagPushBody(data)

                //Get response
                val pushResult = pushActions(body)

                //Process Response
                val timerTagPushResponse = pushResult.second as TimerTagPushResponse?

                if (timerTagPushResponse == null) {
                    // Failed to push data to server
                    return false
                }

                //Track push action result
                trackEvent(
                    "Push_Actions_Result",
                    mapOf(
                        "Action_Type" to "Timer_Tag",
                        "Success_Count" to timerTagPushResponse.data.successList.size,
                        "Fail_Count" to timerTagPushResponse.data.failList.size,
                        "Conflict_Count" to timerTagPushResponse.data.conflictList.size
                    )
                )

                // These ids are deleted only after a non-null response, so a failed push returns
                // before any deletion.
                actionDaoCallBack().deleteActionsByIds(deleteActionIds.toList())

                // Conflicting tags returned by the server are saved locally through a SyncMapper
                // built with 0, while pull uses 1.
                TimerStore.saveTimerTags(
                    timerTagPushResponse.data.conflictList,
                    SyncMapper(actionDaoCallBack, this, 0)
                )

                // Update the timer tags that are updated
                timerTagPushResponse.data.successList.forEach { body ->
                    val timerTag = TimerStore.daoCallBack.invoke().getTimerTag(body.tag)

                    // Keeps the existing addTime of the local tag (0 when none exists) and stores
                    // the version the server accepted.
                    TimerStore.daoCallBack.invoke().insertTimerTag(RoomTimerTag(body.tag, timerTag?.addTime ?: 0L, body.version))
                }


                // Add sync records for the timer tags that are updated
                timerTagPushResponse.data.successList.forEach { body ->
                    actionDaoCallBack().insertAction(body.version, actionType, body.tag)
                }

                // maxRemaining never decreases, even if the remaining count drops
                // between batches.
                val remaining = actionDaoCallBack().countByType(actionType)
                // Example: 30 remain after the first batch and 10 after the second, which reports
                // (30, 30) and then (30, 10).
                maxRemaining = max(maxRemaining, remaining)

                reportProgress(maxRemaining, remaining)
            }
        } while (!actionsPushed)

        return true
    }

    override suspend fun pullTimerTags(
        reportProgress: ProgressReporter,
        actionDaoCallBack: ActionDaoProvider
    ): Boolean {
        // Never reset, so the whole pull tolerates one failed request; a second failure, even
        // after successful pages, ends it.
        var retry = 0
        var maxDownloadVersion = 0

        //Pull data
        do {
            val (statusCode, response) = requestPage(lastTimerTagSyncToken)

            if (DebugFlags.isDebug) {
                Logger2.d("response: $response")
            }
            // Any non-200 code counts as a failure, including the 401, 403 and 500 codes produced
            // locally by requestPage.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                if (retry >= 1) {
                    val params = mapOf(
                        "Type" to "timer_tag"
                    )
                    trackEvent(
                        "Pull_Data_Fail",
                        params
                    )

                    return false
                }
                ++retry

                // Waits retryInterval, one second, before asking again with the same token.
                delay(retryInterval)

                // In a do-while, continue evaluates the loop condition, which is true for a
                // non-200 status, so the request repeats.
                continue
            }

            trackEvent(
                "Pull_Data_Count",
                mapOf(
                    "Type" to "timer_tag",
                    "Total_Count" to response.focusTagList.size
                )
            )

            TimerStore.saveTimerTags(
                response.focusTagList,
                SyncMapper(actionDaoCallBack, this, 1)
            )

            // An empty page yields 0, which never passes the check below, so the token only moves
            // forward.
            val latestUpdatedAt = response.focusTagList.maxByOrNull { it.updatedAt }?.updatedAt ?: 0L
            if (latestUpdatedAt > lastTimerTagSyncToken) {
                lastTimerTagSyncToken = latestUpdatedAt
            }

            // Tracks the largest lastCount seen; example pages with lastCount 120, 20 and 0 report
            // (120, 120), (120, 20), (120, 0), and the loop ends at 0.
            maxDownloadVersion = max(maxDownloadVersion, response.lastCount)

            reportProgress(maxDownloadVersion, response.lastCount)
        } while (statusCode != HttpURLConnection.HTTP_OK || response.lastCount > 0)

        return true
    }

    override fun getSettings(): PreferenceStore
        = PreferenceStore.getCachedInstance("HabitSyncManager")

    /**
     * Returns the status code and response body. The body is null for a missing credential (401),
     * no usable network (403) or any other result type (500); the caller treats a null body as
     * failure.
     */
    private suspend fun pushActions(actions: TimerTagPushBody): Pair<Int, Any?> {
        if (!hasApiKey() && !hasStoredToken()) {
            return Pair(HttpURLConnection.HTTP_UNAUTHORIZED, null)
        }

        val context = AlarmApplication.instance

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = try {
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A failed connectivity query yields null and is handled the same way as an unavailable
        // network.
        activeNetworkInfo?.takeIf { it.isAvailable } ?: return Pair(HttpURLConnection.HTTP_FORBIDDEN, null)

        val body = actions.let { gson.toJson(it) }.toRequestBody(ServerApi.jsonMediaType)

        // Server errors keep their real code and whatever body came back, which pushTimerTags
        // still casts and uses if it is not null.
        return when (val result = service.pushFocusTags(body)) {
            is SuccessResult -> Pair(result.response.code(), result.response.body())
            is ServerError -> Pair(result.response.code(), result.response.body())
            else -> Pair(HttpURLConnection.HTTP_INTERNAL_ERROR, null)
        }
    }

    /**
     * Same guards as pushActions, but it always returns a Data value, never null, so the caller
     * can read lastCount and focusTagList without null checks.
     */
    private suspend fun requestPage(syncToken: Long): Pair<Int, TimerTagPullResponse.Data> {
        if (!hasApiKey() && !hasStoredToken()) {
            return Pair(HttpURLConnection.HTTP_UNAUTHORIZED, TimerTagPullResponse.Data(0))
        }

        val context = AlarmApplication.instance

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = try {
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        activeNetworkInfo?.takeIf { it.isAvailable } ?: return Pair(HttpURLConnection.HTTP_FORBIDDEN, TimerTagPullResponse.Data(0))

        // Only the sync token is sent; the server decides which tags count as newer.
        val body = gson.toJson(HabitPullRequestBody(syncToken)).toRequestBody(ServerApi.jsonMediaType)

        return when (val result = service.pullFocusTags(body)) {
            is SuccessResult -> Pair(result.response.code(), result.response.body()?.data ?: TimerTagPullResponse.Data(0))
            is ServerError -> Pair(result.response.code(), result.response.body()?.data ?: TimerTagPullResponse.Data(0))
            else -> Pair(HttpURLConnection.HTTP_INTERNAL_ERROR, TimerTagPullResponse.Data(0))
        }
    }

    companion object {
        /**
         * Milliseconds between the first failed pull request and its single retry.
         */
        private const val retryInterval = 1000L
    }
}
