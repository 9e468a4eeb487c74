/*
 * Handles a tap on an awarded user in ChallengeBadgeFragment. When isEnabled is false, or a
 * session token exists, it logs a tracked event and a per-type analytics event, then opens
 * ChallengeUserDetailFragment with the user's avatar, name and a description built for the
 * challenge type. Otherwise it opens the login screen. The type comes from the screen's challenge
 * or, if that is null, from its badge.
 */
package app.challenge

import app.session.AccountManager
import app.res.AppStrings
import app.brinotor.BrinoTor
import analytics.EventLogger
import androidx.core.os.bundleOf
import app.login.LoginHomeFragment
import app.period.ChallengeType
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import java.util.Date
import life.enerjoy.alarm.R

internal final class UserInfoClickAction(
    private val isEnabled: Boolean,
    private val screen: ChallengeBadgeFragment,
    private val item: RoomAwardedUser
) : () -> Unit {
    override fun invoke() {
        // Only an enabled action with no session token is sent to login. A disabled action always
        // shows the details.
        if (!this.isEnabled || AccountManager.hasSessionToken) {
            val challengeType = this.screen.challenge ?: ChallengeBadgeFragment.toBadgeType(this.screen.badge)
            BrinoTor.trackEvent(
                "Challenge_User_Info_Viewed", mapOf(
                    Pair("Name", challengeType.id)
                )
            )
            // This when has no else branch, so it must cover every ChallengeType. A new constant
            // will fail to compile here and in the when below until it is handled.
            val analyticsEvent = when (challengeType) {
                ChallengeType.Streak -> "streak_user_info_viewed"
                ChallengeType.CampusGlowup -> "campus_user_info_viewed"
                ChallengeType.GreenPrescription -> "green_user_info_viewed"
                ChallengeType.PrivaTro -> "bed_user_info_viewed"
                ChallengeType.Streak2026 -> "apex_streak_user_info_viewed"
            }
            EventLogger.logEvent(analyticsEvent)
            val joinedAt = this.item.joinedAt
            val current = this.item.current
            val detailType = this.screen.challenge ?: ChallengeBadgeFragment.toBadgeType(this.screen.badge)
            // Streak and Streak2026 each use their own string with the join date and the current
            // value. The other three share one string with a title, the date, the current value
            // and a fixed count: 21, 7 or 14.
            val desc = when (detailType) {
                ChallengeType.Streak -> AppStrings.get(
                    2131952379,
                    DateUtils.formatMonthDayYear(Date(joinedAt)),
                    current.toString()
                )
                ChallengeType.CampusGlowup -> AppStrings.get(
                    2131952377,
                    AppStrings.get(R.string.challenge_banner_title_campus_glowup),
                    DateUtils.formatMonthDayYear(Date(joinedAt)),
                    current.toString(),
                    "21"
                )
                ChallengeType.GreenPrescription -> AppStrings.get(
                    2131952377,
                    AppStrings.get(R.string.challenge_banner_title_green_prescription),
                    DateUtils.formatMonthDayYear(Date(joinedAt)),
                    current.toString(),
                    "7"
                )
                ChallengeType.PrivaTro -> AppStrings.get(
                    2131952377,
                    AppStrings.get(R.string.challenge_banner_title_bed_making),
                    DateUtils.formatMonthDayYear(Date(joinedAt)),
                    current.toString(),
                    "14"
                )
                ChallengeType.Streak2026 -> AppStrings.get(
                    2131952378,
                    DateUtils.formatMonthDayYear(Date(joinedAt)),
                    current.toString()
                )
            }
            val challengeUserDetailFragment = ChallengeUserDetailFragment()
            // The detail screen reads the keys "url", "title" and "desc".
            challengeUserDetailFragment.arguments = bundleOf(
                Pair("url", item.avatar),
                Pair("title", this.item.name),
                Pair("desc", desc)
            )
            challengeUserDetailFragment.show2()
        } else {
            LoginHomeFragment().show2()
        }
    }
}
