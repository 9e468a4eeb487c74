package habit.sync

import app.barcode.BarcodeWriter
import app.core.GsonHolder
import app.habit2.ChallengeBadgePushBody
import app.habit2.ChallengeBadgePushResponseBody
import app.http.ServerError
import app.http.SuccessResult
import app.sync.api.SyncApi
import app.util.Helpers
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.RequestBody
import kotlin.math.max

/**
 * The challenge badges' sync (the first commit names it: app/sync/HabitItemType kind 1, habit/sync/EntryKeyFunction, both
 * out): pushes the queued "challenge_badge" actions of the action log to api/challenge/badge/push, as HabitSyncManager5
 * pushes the challenges; the pushed actions leave the log, queued ones take the server's new versions.
 */
class ChallengeBadgeSyncManager(private val service: SyncApi, val actionType: String) {

    suspend fun pushBadges(action: ReflectionCollector, daoProvider: ReflectionDaoFactory, onProgress: ProgressReporter): Boolean {
        var maxCount = 0
        while (true) {
            val ids = LinkedHashSet<String>()
            val actions = ArrayList<RoomAction>()
            val finished = action.invoke(ids, actions, actionType)
            if (actions.isNotEmpty()) {
                val badges = actions.mapNotNull { queued ->
                    val json = queued.actionData
                    val badge = if (json.isNullOrBlank()) null else try {
                        GsonHolder.getGson().fromJson(json, ChallengeBadgePushBody.Badge::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    badge?.copy(version = queued.version)
                }
                if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) return false
                val body = Helpers.createRequestBody(RequestBody.Companion, GsonHolder.getGson().toJson(ChallengeBadgePushBody(badges)))
                val response = when (val result = service.pushChallengeBadges(body)) {
                    is SuccessResult -> result.response
                    is ServerError -> result.response
                    else -> return false
                }
                val answer = response.body() as ChallengeBadgePushResponseBody? ?: return false
                daoProvider().deleteActionsByIds(ids.toList())
                for (version in answer.version) {
                    daoProvider().updateActionVersion(version.version, actionType, version.id)
                }
                val count = daoProvider().countByType(actionType)
                maxCount = max(count, maxCount)
                onProgress(maxCount, count)
            }
            if (finished) return true
        }
    }
}
