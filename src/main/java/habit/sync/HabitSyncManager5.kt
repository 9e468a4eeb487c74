/*
 * Pushes locally queued challenge actions to the server in batches and pulls server-side challenge
 * changes page by page, merging both into ChallengeBadgeManager. syncChallenges asks the supplied
 * collector to fill ids and actions, turns each action's JSON into a versioned challenge and
 * uploads the batch through uploadChanges. After a successful upload it deletes the sent actions
 * and stores the returned versions. pullChanges starts from the persisted lastSyncToken, raises it
 * to the newest updatedAt it has seen, and keeps requesting while the server reports a positive
 * lastCount. Both network helpers stop early when there is neither an API key nor a stored token.
 */
package habit.sync

import android.net.ConnectivityManager
import app.barcode.BarcodeWriter
import app.challenge.ChallengeBadgeManager
import app.core.GsonHolder
import app.habit2.ChallengePullResponseBody as ChallengePullResponse
import app.habit2.ChallengePushBody
import app.habit2.ChallengePushResponseBody as ChallengePushResponse
import app.habit2.HabitPullRequestBody
import app.http.ServerError
import app.http.SuccessResult
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.sync.api.SyncApi
import app.util.Helpers
import app.util4.AppHelpers
import app.util4.IntentFactory
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.RequestBody
import retrofit2.Response
import kotlin.math.max

class HabitSyncManager5(
    private val service: SyncApi,
    private val actionType: String
) : ActionType5, SettingsProvider {

    /**
     * Kept in the preference store returned by getSettings, with a default of 0, so the first pull
     * starts from zero; pullChanges only ever raises it.
     */
    private var lastSyncToken: Long by IntentFactory.longPreference(
        this,
        "last_challenge_sync_token",
        0L
    )

    override suspend fun syncChallenges(
        action: ReflectionCollector,
        daoProvider: ReflectionDaoFactory,
        onChallengesSaved: ProgressReporter
    ): Boolean {
        // Holds the largest remaining-action count seen so far, so onChallengesSaved receives
        // (peak, current); counts of 30 and then 12 report (30, 30) and then (30, 12).
        var maxCount = 0
        while (true) {
            val ids = LinkedHashSet<String>()
            val actions = ArrayList<RoomAction>()
            // The collector fills this round's ids and actions and returns a flag that ends the
            // loop once it is true.
            val finished = action.invoke(ids, actions, actionType) as Boolean
            if (actions.isNotEmpty()) {
                val arrayList = ArrayList<ChallengePushBody.Challenge>()
                for (action2 in actions) {
                    val gson = GsonHolder.getGson()
                    val json = action2.actionData
                    // Blank or unparsable actionData becomes null, and such actions are left out
                    // of the upload.
                    val actionData: ChallengePushBody.Challenge? = if (!json.isNullOrBlank()) {
                        try {
                            gson.fromJson<ChallengePushBody.Challenge>(
                                json,
                                object : TypeToken<ChallengePushBody.Challenge>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    val versioned = actionData?.withVersion(action2.version)
                    if (versioned != null) {
                        arrayList.add(versioned)
                    }
                }
                // A null response (no credentials, any other result type, or no body) ends the
                // sync with false before any local action is deleted, so the actions stay queued.
                val response = uploadChanges(ChallengePushBody(arrayList)) ?: return false

                // Deleting the sent actions before the merge means the hasPendingAction check only
                // sees actions that are still queued.
                daoProvider().deleteActionsByIds(ids.toList())
                ChallengeBadgeManager.mergeChallenges(response.challenges) { id ->
                    daoProvider().hasPendingAction(id, actionType)
                }
                ChallengeBadgeManager.updateChallengeVersions(response.versions)
                for (version in response.versions) {
                    // Writes the server-assigned version onto any queued actions of this type that
                    // match each returned id.
                    daoProvider().updateActionVersion(version.version, actionType, version.id)
                }
                val count = daoProvider().countByType(actionType)
                maxCount = max(count, maxCount)
                onChallengesSaved(maxCount, count)
            }
            // The loop exits only when the collector signals it is done, after that round's batch
            // has been handled; an empty batch skips the upload.
            if (finished) {
                return true
            }
        }
    }

    override suspend fun pullChanges(
        paginator: ProgressReporter,
        action: ReflectionDaoFactory
    ): Boolean {
        var attempts = 0
        var maxCount = 0

        // Every request sends the current lastSyncToken, and each successful page raises it, so
        // the next request asks only for changes after the newest updatedAt seen.
        var page = requestSyncPage(lastSyncToken)
        while (true) {
            val statusCode = page.first
            val pullResponse = page.second

            if (statusCode != 200) {
                // Only one failure is allowed across the whole pull, because attempts is never
                // reset; a second non-200 page anywhere returns false.
                if (attempts >= 1) return false
                attempts++
                // Wait briefly before the single retry.
                delay(1000L)
            } else {
                val challenges = pullResponse.list
                ChallengeBadgeManager.mergeChallenges(challenges) { id ->
                    action().hasPendingAction(id, actionType)
                }

                val latestChallenge = challenges.maxByOrNull { it.updatedAt }
                // An empty page gives 0, which never exceeds the token, so the token stays
                // unchanged.
                val maxTimestamp = latestChallenge?.updatedAt ?: 0L

                if (maxTimestamp > lastSyncToken) {
                    lastSyncToken = maxTimestamp
                }
                // A lastCount of 50 and then 20 reports (50, 50) and then (50, 20).
                maxCount = max(maxCount, pullResponse.lastCount)
                paginator(maxCount, pullResponse.lastCount)
            }

            // Only a successful page can end the loop; a failed page is retried.
            if (statusCode == 200 && pullResponse.lastCount <= 0) break
            page = requestSyncPage(lastSyncToken)
        }

        return true
    }

    override fun getSettings(): PreferenceStore {
        return AppHelpers.preferenceStore("HabitSyncManager")
    }

    private suspend fun requestSyncPage(sinceToken: Long): Pair<Int, ChallengePullResponse> {
        // 401 here and 403 below are codes produced locally, not by the server; pullChanges treats
        // any non-200 code as a failed page.
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            return Pair(401, ChallengePullResponse(0))
        }
        val manager = AlarmApplication.instance
            .getSystemService("connectivity") as ConnectivityManager
        // If reading the network state throws, the code treats it as having no network.
        val networkInfo = try {
            manager.activeNetworkInfo
        } catch (err: Exception) {
            err.printStackTrace()
            null
        }
        if (networkInfo == null || !networkInfo.isAvailable) {
            return Pair(403, ChallengePullResponse(0))
        }
        val payload = GsonHolder.getGson().toJson(
            HabitPullRequestBody(
                lastSync = sinceToken
            )
        )
        val requestBody = Helpers.createRequestBody(RequestBody.Companion, payload)

        // Any result that is neither SuccessResult nor ServerError is mapped to code 500 with an
        // empty page.
        return when (
            val result = service.pullChallenges(requestBody)
        ) {
            is SuccessResult -> {
                pageOf(result.response)
            }

            is ServerError -> {
                pageOf(result.response)
            }

            else -> Pair(500, ChallengePullResponse(0))
        }
    }

    private fun pageOf(response: Response<ChallengePullResponse>): Pair<Int, ChallengePullResponse> {
        val code = response.code()
        // A missing body becomes an empty page with a lastCount of 0, so a 200 response without a
        // body ends the pull.
        val page = response.body() ?: ChallengePullResponse(0)
        return Pair(code, page)
    }

    private suspend fun uploadChanges(body: ChallengePushBody): ChallengePushResponse? {
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) return null

        val gson = GsonHolder.getGson()
        val payload = gson.toJson(body)
        val requestBody = Helpers.createRequestBody(RequestBody.Companion, payload)

        val response = when (val result = service.pushChallenges(requestBody)) {
            is SuccessResult -> result.response
            is ServerError -> result.response
            else -> return null
        }
        // Retrofit's body() is null for unsuccessful HTTP codes, so a ServerError normally yields
        // null and syncChallenges returns false.
        return response.body() as ChallengePushResponse?
    }
}
