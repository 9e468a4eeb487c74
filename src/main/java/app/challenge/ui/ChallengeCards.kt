package app.challenge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.period.ApexStreakBadge
import app.period.Badge
import app.period.ChallengeType
import app.period.StreakChallengeBadge
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * Small composables shared by the challenge and badge screens.
 */
object ChallengeCards {

    /** The string resource of a challenge's name. */
    @JvmStatic
    fun nameRes(type: ChallengeType): Int = when (type) {
        ChallengeType.Streak -> R.string.challenge_name_streak
        ChallengeType.CampusGlowup -> R.string.challenge_name_campus_glowup
        ChallengeType.GreenPrescription -> R.string.challenge_name_green_prescription
        ChallengeType.PrivaTro -> R.string.challenge_name_bed_making
        ChallengeType.Streak2026 -> R.string.challenge_name_apex_streak_2026
    }

    /** The title of a holders list: how many people are in the challenge of [type]. */
    @Composable
    @JvmStatic
    fun formatStreakLabel(type: ChallengeType, count: String): String =
        stringResource(R.string.challenge_holders_title, count, stringResource(nameRes(type)))

    /** The milestone number of a streak badge drawn large on the badge art; other badges draw nothing. */
    @Composable
    @JvmStatic
    fun badge(badge: Badge, modifier: Modifier, fontSize: TextUnit) {
        val number = when (badge) {
            is StreakChallengeBadge -> badge.challengeNumber
            is ApexStreakBadge -> badge.streakNumber
            else -> return
        }
        Text(
            text = number.toString(),
            modifier = modifier,
            color = Color.White,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            style = AppTextStyles.display,
        )
    }

    /** One apex streak milestone in a badge list: icon and title. */
    @Composable
    @JvmStatic
    fun ApexStreakBadgeCard(badge: ApexStreakBadge) {
        BadgeCard(badge.iconRes, stringResource(badge.textRes))
    }

    /** One streak milestone in a badge list: icon and "N days". */
    @Composable
    @JvmStatic
    fun StreakChallengeBadgeCard(badge: StreakChallengeBadge) {
        BadgeCard(badge.iconRes, stringResource(R.string.tracking_dashboard_watch_badges_challenge_badge, badge.challengeNumber.toString()))
    }

    @Composable
    private fun BadgeCard(iconRes: Int, title: String) {
        Column(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(72.dp))
            Text(
                text = title,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.label,
            )
        }
    }
}
