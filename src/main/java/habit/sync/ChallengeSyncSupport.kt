package habit.sync

import app.challenge.ChallengeBadgeManager
import app.habit2.ChallengePushBody
import app.habit2.ChallengePushResponseBody
import app.habit3.ActionDao
import app.prefs.SettingsProvider
import app.util.Helpers
import app.util4.IntentFactory
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.RequestBody

// The names HabitSyncManager5 (the challenge sync) calls, on the first-commit classes that hold them.

/** The challenge sync: push the queued challenge actions, pull the account's challenges. */
interface ActionType5 {
    suspend fun syncChallenges(action: ReflectionCollector, daoProvider: ReflectionDaoFactory, onChallengesSaved: ProgressReporter): Boolean
    suspend fun pullChanges(paginator: ProgressReporter, action: ReflectionDaoFactory): Boolean
}

/** A Long kept under [key] in the owner's store (property delegate). */
fun IntentFactory.longPreference(owner: SettingsProvider, key: String, defValue: Long) = app.prefs.longPreference(owner, key, defValue)

fun Helpers.createRequestBody(factory: RequestBody.Companion, json: String): RequestBody = toJsonBody(factory, json)

fun ChallengePushBody.Challenge.withVersion(version: Int) = copy(version = version)

val ChallengePushResponseBody.challenges get() = ans
val ChallengePushResponseBody.versions get() = version

/** The queued action of the challenge, if one waits (its version wins over the server's). */
fun ActionDao.hasPendingAction(relatedId: String, actionType: String) = findLatestAction(relatedId, actionType)
fun ActionDao.updateActionVersion(version: Int, actionType: String, relatedId: String) = insertAction(version, actionType, relatedId)

/** Stores the server's challenges, each unless a newer local version (queued or stored) exists. */
fun ChallengeBadgeManager.mergeChallenges(
    list: List<ChallengePushResponseBody.ChallengeAnswer>,
    pendingAction: (String) -> RoomAction?,
) = syncChallenges(list) { pendingAction(it.challengeId) }

/** The pushed challenges' server versions, kept on the stored challenges. */
fun ChallengeBadgeManager.updateChallengeVersions(versions: List<ChallengePushResponseBody.VersionInfo>) =
    versions.forEach { v -> daoCallBack().getChallenge(v.id)?.let { daoCallBack().insertChallenge(it.copy(version = v.version)) } }
