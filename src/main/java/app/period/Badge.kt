package app.period

import app.ui.UiUtils
import life.enerjoy.alarm.R

/**
 * A badge a user can earn. Every badge belongs to one challenge ([challengeId]) and has a unique
 * [identifier], the badge id stored in the Badge table and sent to the server.
 */
sealed class Badge(
    val identifier: String,
    val challengeId: String,
    val iconRes: Int,
    val lockedIconRes: Int,
    val startColor: Int,
    val endColor: Int,
) {
    val id: String get() = identifier

    fun identifier(): String = identifier

    fun badgeId(): String = identifier

    fun getBadgeId(): String = identifier

    override fun toString(): String = identifier

    companion object {
        /** Every badge: the three single badges, the six streak and the six apex streak badges. */
        val all: List<Badge> by lazy {
            listOf(GreenPrescriptionBadge, CampusGlowupBadge, PrivaTroGuruBadge) +
                UiUtils.getStreakBadges() + UiUtils.getApexStreakBadges()
        }

        val catalog: Companion get() = this

        /** The badge with this identifier, or null when there is none. */
        @JvmStatic
        fun find(identifier: String): Badge? = all.find { it.identifier == identifier }

        @JvmStatic
        fun findByIdentifier(identifier: String): Badge? = find(identifier)
    }
}

/**
 * A milestone badge of the streak challenge: earned when the streak reaches [challengeNumber]
 * days. The instances are ThreeDays, Week, Fortnight, ThreeWeeks, Month and TwoMonths.
 */
abstract class StreakChallengeBadge(iconId: Int, altIconId: Int, val challengeNumber: Int) :
    Badge("streak_master_${challengeNumber}_days", ChallengeType.Streak.typeId, iconId, altIconId, 0xFFFFB23E.toInt(), 0xFFFF7A2F.toInt()) {
}

/**
 * A milestone badge of the apex streak 2026 challenge, with its own title [textRes]. The
 * instances are ThreeDaysLabeled .. TwoMonthsLabeled.
 */
abstract class ApexStreakBadge(iconId: Int, altIconId: Int, val streakNumber: Int, val textRes: Int) :
    Badge("apex_streak_2026_${streakNumber}_days", ChallengeType.Streak2026.typeId, iconId, altIconId, 0xFF7B6CFF.toInt(), 0xFF3F8CFF.toInt()) {
    val challengeNumber: Int get() = streakNumber
}

object GreenPrescriptionBadge : Badge(
    "the_green_prescription_badge", ChallengeType.GreenPrescription.typeId,
    R.drawable.badge_green_prescription, R.drawable.badge_green_prescription_locked, 0xFF8BD96B.toInt(), 0xFF3DB36B.toInt(),
)

object CampusGlowupBadge : Badge(
    "campus_glowup_badge", ChallengeType.CampusGlowup.typeId,
    R.drawable.badge_campus_glowup, R.drawable.badge_campus_glowup_locked, 0xFFFF9EC4.toInt(), 0xFFFF5F9E.toInt(),
)

object PrivaTroGuruBadge : Badge(
    "bed_making_guru_badge", ChallengeType.PrivaTro.typeId,
    R.drawable.badge_bed_making_guru, R.drawable.badge_bed_making_guru_locked, 0xFFB59CFF.toInt(), 0xFF7C5CFF.toInt(),
)
