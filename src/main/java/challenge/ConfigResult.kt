package challenge

import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeDetailDestination
import app.dialog.TimingStrategy
import app.period.ChallengeType

/**
 * The app-open popup of the challenges ("AppOpen" timing): when a joined challenge made progress
 * the user has not seen yet, its detail screen is shown and the progress marked as seen.
 */
class ConfigResult : TimingStrategy {

    private var pending: ChallengeType? = null

    override suspend fun resolve(): Any? {
        pending = ChallengeType.entries.firstOrNull {
            ChallengeBadgeManager.getChallenge(it.typeId) != null && ChallengeBadgeManager.hasUnseenProgress(it)
        }
        return pending != null
    }

    override fun getTarget(): String? {
        val type = pending ?: return null
        ChallengeBadgeManager.markSeen(type)
        return ChallengeDetailDestination(type).getTarget()
    }

    override fun setResult(result: String?) {
        pending = null
    }

    override fun getId(): String = "ChallengeProgress"
}
