package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brinotor.BrinoTor
import app.challenge.ui.ChallengeCards
import app.period.ApexStreakBadge
import app.period.Badge
import app.period.ChallengeType
import app.period.StreakChallengeBadge
import life.enerjoy.alarm.R

/*
 * The names the badge popup (BadgePopupFragment) calls.
 */

/** The badge's title: "N days" for a streak milestone, its own title for an apex streak milestone, else its challenge's name. */
@Composable
fun Badge.displayName(): String = when (this) {
    is StreakChallengeBadge -> stringResource(R.string.tracking_dashboard_watch_badges_challenge_badge, challengeNumber.toString())
    is ApexStreakBadge -> stringResource(textRes)
    else -> stringResource(ChallengeCards.nameRes(ChallengeType.entries.first { it.typeId == challengeId }))
}

/** Analytics of the challenge screens. */
object AnalyticsTracker {
    /** The popup of a newly earned badge was shown (same parameters as "Badge_Got"). */
    fun trackBadgePopupViewed(badge: Badge) {
        BrinoTor.trackEvent("Badge_Popup_Viewed", mapOf("Name" to badge.getBadgeId()))
    }
}
