package app.challenge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ui.ChallengeCards
import app.period.Badge
import app.period.ChallengeState
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The body of the challenge detail list below the header: the user's progress (once joined), the
 * challenge's description, the badges it awards and, while joined, a "leave" link that calls
 * [onLeave]. The last item leaves room for the bottom button.
 */
fun LazyListScope.challengeDetailItems(type: ChallengeType, state: ChallengeState, onLeave: () -> Unit) {
    if (state.status == ChallengeStatus.Joined || state.status == ChallengeStatus.Completed) {
        item {
            val progress = with(ChallengeBadgeManager) { type.getGoalCount() }
            val target = with(ChallengeBadgeManager) { type.getStepCount() }.coerceAtLeast(1)
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Color.White, RoundedCornerShape(20.dp)).padding(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.challenge_progress, progress, target),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = AppTextStyles.title,
                )
                LinearProgressIndicator(
                    progress = { (progress.toFloat() / target).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp).height(8.dp),
                    color = Color(0xFF7E4CEE),
                    trackColor = Color(0xFFE5DBFC),
                )
            }
        }
    }
    item {
        Text(
            text = stringResource(descriptionRes(type)),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color.White, RoundedCornerShape(20.dp)).padding(16.dp),
            color = Color.Black.copy(alpha = 0.7f),
            fontSize = 15.sp,
            style = AppTextStyles.body,
        )
    }
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Badge.all.filter { it.challengeId == type.typeId }.forEach { badge ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(badge.iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
                    ChallengeCards.badge(badge, Modifier, 12.sp)
                }
            }
        }
    }
    if (state.status == ChallengeStatus.Joined) {
        item {
            Text(
                text = stringResource(R.string.challenge_leave),
                modifier = Modifier.fillMaxWidth().padding(16.dp).noRippleClickable { onLeave() },
                color = Color.Black.copy(alpha = 0.4f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.label,
            )
        }
    }
    item { androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(120.dp)) }
}

private fun descriptionRes(type: ChallengeType): Int = when (type) {
    ChallengeType.Streak -> R.string.challenge_desc_streak
    ChallengeType.CampusGlowup -> R.string.challenge_desc_campus_glowup
    ChallengeType.GreenPrescription -> R.string.challenge_desc_green_prescription
    ChallengeType.PrivaTro -> R.string.challenge_desc_bed_making
    ChallengeType.Streak2026 -> R.string.challenge_desc_apex_streak_2026
}

/** Asks before the user leaves a joined challenge. */
@Composable
fun LeaveChallengeDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.challenge_leave_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.challenge_leave_cancel)) } },
        title = { Text(stringResource(R.string.challenge_leave_title)) },
        text = { Text(stringResource(R.string.challenge_leave_message)) },
    )
}
