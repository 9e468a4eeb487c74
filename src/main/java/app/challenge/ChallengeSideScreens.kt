package app.challenge

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ui.ChallengeCards
import app.habit3.HabitRoutineRepository
import app.period.Badge
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomAwardedUser

/**
 * The participant shown by ChallengeUserDetailFragment, found among the stored holders of the
 * challenge "challenge_id" by "user_id" (both fragment arguments).
 */
class ChallengeUserDetailViewModel(fragment: ChallengeUserDetailFragment) {
    val challengeId: String = fragment.arguments?.getString("challenge_id").orEmpty()
    val userId: String = fragment.arguments?.getString("user_id").orEmpty()

    val user: RoomAwardedUser? by lazy {
        ChallengeBadgeManager.getOtherAwardedUsersForChallenge(Int.MAX_VALUE, challengeId).find { it.userId == userId }
    }
}

/** A challenge participant: avatar, name, when they joined and their progress. */
@Composable
fun ChallengeUserDetailFragmentScreen(fragment: ChallengeUserDetailFragment) {
    val user = fragment.viewModel.user
    val type = ChallengeType.fromId(fragment.viewModel.challengeId)
    Column(
        modifier = Modifier.fillMaxSize().background(Color(247, 244, 255)).statusBarsPadding().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(32.dp)
                    .noRippleClickable { fragment.dismiss() },
            )
        }
        fragment.AvatarContent(Modifier.padding(top = 24.dp).size(96.dp), user?.avatar.orEmpty(), user?.name.orEmpty())
        Text(
            text = user?.name.orEmpty(),
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 22.sp,
            style = AppTextStyles.title,
        )
        if (user != null && user.joinedAt > 0L) {
            val joined = Instant.ofEpochMilli(user.joinedAt).atZone(ZoneId.systemDefault()).toLocalDate()
            Text(
                text = stringResource(R.string.challenge_user_joined_on, DateUtils.run { joined.format("MMM d, yyyy") }),
                modifier = Modifier.padding(top = 6.dp),
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 14.sp,
                style = AppTextStyles.body,
            )
        }
        if (user != null && type != null) {
            Text(
                text = stringResource(R.string.challenge_progress, user.current, with(ChallengeBadgeManager) { type.getStepCount() }),
                modifier = Modifier.padding(top = 24.dp),
                color = Color(0xFF7E4CEE),
                fontSize = 16.sp,
                style = AppTextStyles.label,
            )
        }
    }
}

/**
 * The prizes the user is working on: for each joined challenge still running, the next badge it
 * awards and the progress towards its target.
 */
@Composable
fun PrizeWatchFragmentScreen(fragment: PrizeWatchFragment) {
    val rows = remember {
        ChallengeType.entries.filter { ChallengeBadgeManager.getChallengeState(it).joinStatus == ChallengeStatus.Joined }
            .map { type ->
                val awarded = ChallengeBadgeManager.getBadges(type).map { it.first.identifier }.toSet()
                val next = Badge.all.firstOrNull { it.challengeId == type.typeId && it.identifier !in awarded }
                Triple(type, next, with(ChallengeBadgeManager) { type.getGoalCount() to type.getStepCount() })
            }
    }
    Column(modifier = Modifier.fillMaxSize().background(Color(247, 244, 255)).statusBarsPadding().navigationBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(32.dp)
                    .noRippleClickable { fragment.dismiss() },
            )
            Text(
                text = stringResource(R.string.prize_watch_title),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 20.sp,
                style = AppTextStyles.title,
            )
        }
        if (rows.isEmpty()) {
            Text(
                text = stringResource(R.string.prize_watch_empty),
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.body,
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(rows) { (type, next, progress) ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                        .background(Color.White, RoundedCornerShape(20.dp)).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (next != null) {
                        Image(painter = painterResource(next.iconRes), contentDescription = null, modifier = Modifier.size(56.dp))
                    }
                    Column(modifier = Modifier.padding(start = 12.dp)) {
                        Text(
                            text = stringResource(ChallengeCards.nameRes(type)),
                            color = Color.Black,
                            fontSize = 16.sp,
                            style = AppTextStyles.title,
                        )
                        Text(
                            text = stringResource(R.string.challenge_progress, progress.first, progress.second),
                            color = Color.Black.copy(alpha = 0.5f),
                            fontSize = 13.sp,
                            style = AppTextStyles.body,
                        )
                        LinearProgressIndicator(
                            progress = { (progress.first.toFloat() / progress.second.coerceAtLeast(1)).coerceIn(0f, 1f) },
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            color = Color(0xFF7E4CEE),
                            trackColor = Color(0xFFE5DBFC),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The streak that just ended, for StreakInterruptFragment: its length in days (0 when none was
 * found).
 */
class StreakInterruptViewModel(fragment: StreakInterruptFragment) {
    var lostDays: Int by mutableStateOf(0)
        private set

    init {
        MainScope().launch {
            val range = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true)
            lostDays = if (range != null && range.interrupted) range.end - range.start + 1 else 0
        }
    }
}

/**
 * Tells the user their streak ended, with a rescue button (a new habit, StreakAlertAction 1) and a
 * close link (StreakAlertAction 2); both fade the alert out first.
 */
@Composable
fun StreakInterruptFragmentScreen(fragment: StreakInterruptFragment) {
    val scope = rememberCoroutineScope()
    val alpha = remember { Animatable(1f) }
    Column(
        modifier = Modifier.fillMaxSize().graphicsLayer { this.alpha = alpha.value }.background(Color(0xCC000000)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(painter = painterResource(R.drawable.streak_glow_ring), contentDescription = null, modifier = Modifier.size(160.dp))
        Text(
            text = stringResource(R.string.streak_interrupt_title),
            modifier = Modifier.padding(top = 16.dp),
            color = Color.White,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            style = AppTextStyles.title,
        )
        Text(
            text = stringResource(R.string.streak_interrupt_message, fragment.viewModel.lostDays),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            style = AppTextStyles.body,
        )
        Box(
            modifier = Modifier.padding(top = 32.dp).fillMaxWidth().height(52.dp)
                .background(Color(0xFF7E4CEE), RoundedCornerShape(26.dp))
                .buttonClickable(onClick = StreakAlertAction(scope, alpha, fragment, 1)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.streak_interrupt_restart), color = Color.White, fontSize = 16.sp, style = AppTextStyles.button)
        }
        Text(
            text = stringResource(R.string.streak_interrupt_close),
            modifier = Modifier.padding(top = 16.dp).noRippleClickable(onClick = StreakAlertAction(scope, alpha, fragment, 2)),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            style = AppTextStyles.label,
        )
    }
}
