package challengeui

/** The challenge detail screen. */
open class ChallengeFragment : androidx.fragment.app.Fragment()

/** The challenge configs by type. */
object ChallengeRepository {
    /** The config of [type], null when none. */
    @JvmStatic
    fun configFor(type: app.period.ChallengeType?): Any? =
        app.challenge.ChallengeBadgeManager.getActiveChallengeStatuses().firstOrNull { it.getName() == type?.typeId }
}
