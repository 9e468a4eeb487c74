package app.challenge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.challenge.ui.ChallengeCards
import app.dialog.BaseDialogFragment.Companion.show2
import app.period.ApexStreakBadge
import app.period.Badge
import app.period.StreakChallengeBadge
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import java.time.LocalDate
import life.enerjoy.alarm.R

/**
 * The detail of an earned badge: its art on the badge colours, its name, the day it was awarded
 * and a button that opens the share screen (BadgeShareFragment) for it. Nothing is shown for an
 * unknown badge.
 */
@Composable
fun BadgeDetailContent(badge: Badge?, awardedDate: LocalDate) {
    if (badge == null) return
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(badge.startColor), Color(badge.endColor)))),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Image(painter = painterResource(badge.iconRes), contentDescription = null, modifier = Modifier.size(220.dp))
            ChallengeCards.badge(badge, Modifier, 56.sp)
        }
        val name = when (badge) {
            is StreakChallengeBadge -> stringResource(R.string.tracking_dashboard_watch_badges_challenge_badge, badge.challengeNumber.toString())
            is ApexStreakBadge -> stringResource(badge.textRes)
            else -> stringResource(ChallengeCards.nameRes(ChallengeBadgeFragment.toBadgeType(badge)))
        }
        Text(
            text = name,
            modifier = Modifier.padding(top = 16.dp, start = 32.dp, end = 32.dp),
            color = Color.White,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            style = AppTextStyles.title,
        )
        Text(
            text = DateUtils.run { awardedDate.format("MMM.dd, yyyy") },
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
            style = AppTextStyles.body,
        )
        Box(
            modifier = Modifier.padding(top = 40.dp).fillMaxWidth(0.7f).height(52.dp)
                .background(Color.White, RoundedCornerShape(26.dp))
                .buttonClickable {
                    BadgeShareFragment().apply {
                        arguments = bundleOf("badge_identifier" to badge.identifier, "got_date" to awardedDate.toString())
                    }.show2()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.badge_detail_share),
                color = Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.button,
            )
        }
    }
}
