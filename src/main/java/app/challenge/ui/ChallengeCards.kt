package app.challenge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.compose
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

    // The challenge cards the merged restart lambdas (discover.DiscoverLambda kinds 4-16) re-run:
    // each a card with its title. The (changed, composer) form is the compiled call.

    @Composable
    @JvmStatic
    fun EmptyStateContent() {
        TitleCard(R.string.challenge_card_empty)
    }

    @JvmStatic
    fun EmptyStateContent(changed: Int, composer: Composer) {
        composer.compose { EmptyStateContent() }
    }

    @Composable
    @JvmStatic
    fun showStreakProgress() {
        TitleCard(R.string.challenge_card_streak_progress)
    }

    @JvmStatic
    fun showStreakProgress(changed: Int, composer: Composer) {
        composer.compose { showStreakProgress() }
    }

    @Composable
    @JvmStatic
    fun renderStreakMasterSection() {
        TitleCard(R.string.challenge_card_streak_master)
    }

    @JvmStatic
    fun renderStreakMasterSection(changed: Int, composer: Composer) {
        composer.compose { renderStreakMasterSection() }
    }

    @Composable
    @JvmStatic
    fun StreakProgress() {
        TitleCard(R.string.challenge_card_streak_progress)
    }

    @JvmStatic
    fun StreakProgress(changed: Int, composer: Composer) {
        composer.compose { StreakProgress() }
    }

    @Composable
    @JvmStatic
    fun renderApexStreakSection() {
        TitleCard(R.string.challenge_card_apex_streak)
    }

    @JvmStatic
    fun renderApexStreakSection(changed: Int, composer: Composer) {
        composer.compose { renderApexStreakSection() }
    }

    @Composable
    @JvmStatic
    fun showTitleBlock() {
        TitleCard(R.string.challenge_card_title)
    }

    @JvmStatic
    fun showTitleBlock(changed: Int, composer: Composer) {
        composer.compose { showTitleBlock() }
    }

    @Composable
    @JvmStatic
    fun showInfoHeader() {
        TitleCard(R.string.challenge_card_info)
    }

    @JvmStatic
    fun showInfoHeader(changed: Int, composer: Composer) {
        composer.compose { showInfoHeader() }
    }

    @Composable
    @JvmStatic
    fun showProgressDetails() {
        TitleCard(R.string.challenge_card_progress_details)
    }

    @JvmStatic
    fun showProgressDetails(changed: Int, composer: Composer) {
        composer.compose { showProgressDetails() }
    }

    @Composable
    @JvmStatic
    fun renderChallengeEmptyState() {
        TitleCard(R.string.challenge_card_no_challenges)
    }

    @JvmStatic
    fun renderChallengeEmptyState(changed: Int, composer: Composer) {
        composer.compose { renderChallengeEmptyState() }
    }

    @Composable
    @JvmStatic
    fun reminderToggle() {
        TitleCard(R.string.challenge_card_reminder)
    }

    @JvmStatic
    fun reminderToggle(changed: Int, composer: Composer) {
        composer.compose { reminderToggle() }
    }

    @Composable
    @JvmStatic
    fun DetailSection() {
        TitleCard(R.string.challenge_card_details)
    }

    @JvmStatic
    fun DetailSection(changed: Int, composer: Composer) {
        composer.compose { DetailSection() }
    }

    @Composable
    @JvmStatic
    fun showSettingsToggles() {
        TitleCard(R.string.challenge_card_settings)
    }

    @JvmStatic
    fun showSettingsToggles(changed: Int, composer: Composer) {
        composer.compose { showSettingsToggles() }
    }

    @Composable
    @JvmStatic
    fun StreakCard() {
        TitleCard(R.string.challenge_card_streak)
    }

    @JvmStatic
    fun StreakCard(changed: Int, composer: Composer) {
        composer.compose { StreakCard() }
    }

    @Composable
    private fun TitleCard(titleRes: Int) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(16.dp),
            color = Color.Black,
            fontSize = 17.sp,
            style = AppTextStyles.title,
        )
    }
}
