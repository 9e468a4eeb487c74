/*
 * Synchronizes habit actions with a remote service through SyncApi in both directions. pushActions
 * drains a local queue of RoomAction rows batch by batch: buildPushRequest turns each batch into a
 * request, and uploadActions sends it. The server's success, conflict and fail lists then decide
 * which queue rows are deleted, which versions are saved and which habits are applied locally.
 * pullHabits keeps asking fetchHabits for records past lastSyncToken, applies them to
 * HabitRoutineRepository and moves the token forward, then renumbers habit positions if any
 * duplicates appear. lastSyncToken is the state shared between runs and is held in a long
 * preference under the key last_sync_token.
 */
package habit.sync

import life.enerjoy.alarm.schedule.db.id
import android.content.Context
import android.net.ConnectivityManager
import app.analytics.Tracker
import app.auth.getLocalAuthToken
import app.auth.getUserAuthToken
import app.core.GsonHolder.getGson
import app.habit.sync.HabitColumnSync
import app.habit2.HabitDataRequestBody
import app.habit2.HabitPullBody
import app.habit2.HabitPullRequestBody
import app.habit2.HabitPushResponseBody
import app.habit3.ActionDao
import app.habit3.HabitRoutineRepository
import app.http.ServerError
import app.http.SuccessResult
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.sync.api.SyncApi
import app.prefs.longPreference
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Coordinates pushing local habit actions to — and pulling habit actions from —
 * the remote service.
 */
class HabitSyncManager(
    private val service: SyncApi,
    private val actionType: String,
) : ActionType, SettingsProvider {

    /**
     * Used here only to fetch the server's current sync token in pullHabits.
     */
    private val actionQueue = HabitColumnSync()

    /**
     * Cursor for pulls. pullHabits replaces it with the server's token, raises it to the largest
     * record token, and sends it to fetchHabits. Only this class can write it.
     */
    var lastSyncToken: Long by longPreference("last_sync_token", 0L)
        private set

    // ── Push ────────────────────────────────────────────────────────────────

    /**
     * Pushes local actions batch by batch until the batch provider reports the last batch.
     * Returns false when a push fails or throws.
     */
    override suspend fun pushActions(
        screenContent: ScreenContentLambda,
        serviceFactory: () -> ActionDao,
        progressReporter: ProgressReporter,
    ): Boolean {
        // maxTotal keeps the largest queue size seen, so progress is measured against the peak.
        // For example, totals of 40 then 25 report (40,40) then (40,25).
        var isLastBatch = false
        var maxTotal = 0

        try {
            while (true) {
                // Fresh collections are made on each pass. The provider fills them, and
                // roomActions is what gets uploaded.
                val allIds = mutableSetOf<Long>()
                val roomActions: ArrayList<RoomAction> = arrayListOf()

                isLastBatch = screenContent(allIds, roomActions, actionType)
                val requestBody = buildPushRequest(roomActions)

                if (roomActions.isNotEmpty()) {
                    Tracker.track(
                        event = "Push_Actions",
                        data = mapOf(
                            "Action_Type" to "Habit",
                            "Total_Count" to roomActions.size,
                        )
                    )
                    // A null response or missing data ends the push as failed, and nothing is
                    // deleted from the queue.
                    val pushResponse = uploadActions(requestBody) ?: return false
                    val pushResult = pushResponse.data ?: return false

                    Tracker.track(
                        event = "Push_Actions_Result",
                        data = mapOf(
                            "Action_Type"    to "Habit",
                            "Success_Count"  to pushResult.successList.size,
                            "Fail_Count"     to pushResult.failList.size,
                            "Conflict_Count" to pushResult.conflictList.size,
                        )
                    )

                    // Only the actions the server answered (a new version, or its newer copy in
                    // conflictList) leave the queue; the others stay for the next sync.
                    val answered = (pushResult.successList.map { it.id } + pushResult.conflictList.map { it.id }).map { it.toString() }
                    // Rows are matched by relatedID against the server ids turned into strings,
                    // and are deleted by actionID. Rows without an actionID are dropped by
                    // mapNotNull and stay queued.
                    serviceFactory().deleteByIds(roomActions.filter { it.relatedID in answered }.mapNotNull { it.actionID })

                    // The server copies of conflicting habits are applied locally before the
                    // versions of successful ones are recorded.
                    for (habitAction in pushResult.conflictList) {
                        HabitRoutineRepository.applyRemoteHabit(habitAction, true, false)
                    }
                    // Each accepted id gets its new version in the task repository here, and in
                    // the DAO's version store under actionType in the next loop.
                    for (versionAction in pushResult.successList) {
                        HabitRoutineRepository.database.taskRepository.updateVersion(
                            versionAction.id,
                            versionAction.version,
                        )
                    }
                    for (versionAction in pushResult.successList) {
                        serviceFactory().saveVersion(
                            versionAction.id,
                            actionType,
                            versionAction.version.toString(),
                        )
                    }

                    // The remaining queue size counts both actionType rows and habit_record rows.
                    val total = serviceFactory().countByType(actionType) +
                        serviceFactory().countByType("habit_record")
                    maxTotal = maxOf(maxTotal, total)
                    progressReporter(maxTotal, total)
                    // A batch with failed actions ends the push as failed, so they are retried on a later sync.
                    if (pushResult.failList.isNotEmpty()) { HabitRoutineRepository.refresh(); return false }
                }

                HabitRoutineRepository.refresh()
                // The refresh runs after every batch, including empty ones that skip the upload.
                // The loop ends only when the provider flags the last batch.
                if (isLastBatch) break
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops. Any other exception turns into
            // false.
            throw e
        } catch (e: Exception) {
            return false
        }

        return true
    }

    // ── Pull ────────────────────────────────────────────────────────────────

    override suspend fun pullHabits(
        progressReporter: ProgressReporter,
        serviceFactory: () -> ActionDao,
    ): Boolean {
        // retryAttempt is shared by the token fetch and the pull request across the whole run, so
        // together they get at most one retry. Once it reaches 1, the token loop is skipped on
        // later passes.
        var retryAttempt = 0
        var totalPulled = 0

        do {
            var isStale = false
            // Obtain the current sync token, retrying once after a short pause
            while (retryAttempt < 1) {
                val serverToken = actionQueue.fetchSyncToken(lastSyncToken)
                if (serverToken != null) {
                    // A server token lower than the stored one marks this pass as stale. The flag
                    // is passed to applyRemoteHabit for every record in the pass.
                    isStale = serverToken < lastSyncToken
                    lastSyncToken = serverToken
                    break
                }
                retryAttempt++
                delay(1000L)
            }

            // If no token was obtained, lastSyncToken keeps its stored value and the pull still
            // goes ahead with it.
            val (code, data) = fetchHabits(lastSyncToken)

            // Codes other than 200 come from fetchHabits itself: 401 for no auth, 403 for no
            // network and 500 for an unknown result.
            if (code != 200) {
                if (retryAttempt < 1) {
                    retryAttempt++
                    delay(1000L)
                    // continue goes to the do-while condition, which holds because code is not
                    // 200, so the pass starts over.
                    continue
                }
                Tracker.track(
                    event = "Pull_Data_Fail",
                    data = mapOf(
                        "type" to "Habit",
                    )
                )
                return false
            }

            Tracker.track(
                event = "Pull_Data_Count",
                data = mapOf(
                    "Type"        to "Habit",
                    "Total_Count" to data.records.size,
                )
            )
            // totalPulled keeps the largest remaining count seen. For example, remaining 50 then
            // 20 reports (50,50) then (50,20).
            totalPulled = totalPulled.coerceAtLeast(data.remaining)
            progressReporter(totalPulled, data.remaining)

            for (habit in data.records) {
                // Within a pass the cursor only moves forward, ending at the largest record token.
                if (habit.syncToken > lastSyncToken) {
                    lastSyncToken = habit.syncToken
                }
                HabitRoutineRepository.applyRemoteHabit(habit, false, isStale)
                // Remember the pulled version of this action
                serviceFactory().saveVersion(
                    habit.id,
                    actionType,
                    habit.version.toString(),
                )
            }
        } while (code != 200 || data.remaining > 0)

        val all = HabitRoutineRepository.getAllHabits()

        // Renumber positions when duplicates exist
        if (all.distinctBy { it.position }.size != all.size) {
            // With a custom order, ties on position are broken by id. Otherwise sortedBy is stable
            // and keeps the order that getAllHabits returned. Example: ids 7, 4, 9 at positions 1,
            // 1, 3 with a custom order sort to 4, 7, 9 and take 1, 2, 3, so only id 7 is written.
            val sorted = if (HabitRoutineRepository.hasCustomOrder()) {
                all.sortedWith(
                    compareBy<RoomHabit> { it.position }
                        .thenBy { it.id }
                )
            } else {
                all.sortedBy { it.position }
            }

            sorted.forEachIndexed { i, habit ->
                val newPosition = i + 1
                // Only habits whose position actually changes are written back.
                if (newPosition != habit.position) {
                    HabitRoutineRepository.database.taskRepository.update(
                        habit.copy(position = newPosition)
                    )
                }
            }
        }

        // Reached only after the last page has been pulled. Failures return false earlier.
        return true
    }

    /**
     * Settings come from the cached PreferenceStore named HabitSyncManager.
     */
    override fun getSettings(): PreferenceStore
        = PreferenceStore.getCachedInstance("HabitSyncManager")

    // ── Private helpers ──────────────────────────────────────────────────────

    private suspend fun fetchHabits(
        lastSyncToken: Long,
    ): Pair<Int, HabitPullBody.Data> {
        // Either a user auth token or a local auth token is enough to go on.
        if (!getUserAuthToken() && !getLocalAuthToken()) {
            return 401 to HabitPullBody.Data()
        }

        val connectivityManager = AlarmApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
        // An exception while reading network state counts as no network.
        val networkInfo = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (networkInfo == null || !networkInfo.isAvailable) {
            return 403 to HabitPullBody.Data()
        }

        val requestPayload = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            getGson().toJson(HabitPullRequestBody(lastSyncToken)),
        )
        // ServerError maps to 200 just like SuccessResult, carrying the body's data or an empty
        // Data when the body or data is null. Only other results give 500.
        return when (val result = service.pullHabitData(requestPayload)) {
            is SuccessResult -> 200 to (result.response.body()?.data ?: HabitPullBody.Data())
            is ServerError   -> 200 to (result.response.body()?.data ?: HabitPullBody.Data())
            else             -> 500 to HabitPullBody.Data()
        }
    }

    /**
     * Returns the response body, or null when there is no auth, no network, an unknown result type
     * or an empty body. Each null case is tracked with an Error_Message before it returns.
     */
    private suspend fun uploadActions(
        requestBody: HabitDataRequestBody,
    ): HabitPushResponseBody? {
        if (!getUserAuthToken() && !getLocalAuthToken()) {
            Tracker.track(
                event   = "Push_Actions_Fail",
                data    = mapOf(
                    "Action_Type"   to "Habit",
                    "Error_Message" to "Invalid_Session",
                )
            )
            return null
        }

        val connectivityManager = AlarmApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
        val networkInfo = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (networkInfo == null || !networkInfo.isAvailable) {
            Tracker.track(
                event   = "Push_Actions_Fail",
                data    = mapOf(
                    "Action_Type"   to "Habit",
                    "Error_Message" to "No_Internet_Connection",
                )
            )
            return null
        }

        val request = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            getGson().toJson(requestBody),
        )

        return when (val result = service.pushHabitActions(request)) {
            is SuccessResult -> {
                // A missing body is logged with the HTTP code and message. The null is still
                // returned, and pushActions treats it as a failure.
                if (result.response.body() == null) {
                    Tracker.track(
                        event = "Push_Actions_Fail",
                        data  = mapOf(
                            "Action_Type"   to "Habit",
                            "Error_Message" to "${result.response.code()} ${result.response.message()}",
                        ),
                    )
                }
                result.response.body()
            }
            is ServerError -> {
                if (result.response.body() == null) {
                    Tracker.track(
                        event = "Push_Actions_Fail",
                        data  = mapOf(
                            "Action_Type"   to "Habit",
                            "Error_Message" to "${result.response.code()} ${result.response.message()}",
                        ),
                    )
                }
                result.response.body()
            }
            else -> {
                Tracker.track(
                    event = "Push_Actions_Fail",
                    data  = mapOf(
                        "Action_Type"   to "Habit",
                        "Error_Message" to "Unknown_Error",
                    ),
                )
                null
            }
        }
    }

    // ── Companion ────────────────────────────────────────────────────────────

    companion object {

        /** Build a [HabitDataRequestBody] from a list of [RoomAction]s. */
        fun buildPushRequest(roomActions: ArrayList<RoomAction>): HabitDataRequestBody {
            // The order of the actions is kept. A missing action id becomes 0 in the fallback
            // habit.
            val habits = roomActions.map { action ->
                val inputString = action.data
                val defaultHabit = HabitDataRequestBody.Habit(action.id ?: 0L)
                val habit: HabitDataRequestBody.Habit = run {
                    // Blank, null or unparseable data falls back to a HabitDataRequestBody.Habit that carries only the
                    // id. It is never dropped from the batch.
                    if (inputString.isNullOrBlank()) {
                        defaultHabit
                    } else {
                        try {
                            // Gson returns null for JSON null, and that case also falls back to
                            // defaultHabit.
                            getGson().fromJson<HabitDataRequestBody.Habit>(inputString, object : TypeToken<HabitDataRequestBody.Habit>() {}.type)
                                ?: defaultHabit
                        } catch (e: Exception) {
                            defaultHabit
                        }
                    }
                }
                // The queue's state and flag always override whatever the parsed JSON held. Any
                // positive flag counts as flagged.
                habit.copy(
                    state   = action.state,
                    flagged = action.flag > 0,
                )
            }
            return HabitDataRequestBody(actions = habits)
        }
    }
}
