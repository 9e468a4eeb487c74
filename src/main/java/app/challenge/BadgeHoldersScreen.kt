package app.challenge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** How many other holders the list loads. */
private const val HOLDERS_LIMIT = 50

/**
 * The holders of the fragment's challenge or, without a challenge, of its badge: a title with the
 * total count (the user included when [ChallengeBadgeFragment.isFlagged]) and one row per other
 * holder.
 */
@Composable
fun BadgeHoldersScreen(fragment: ChallengeBadgeFragment) {
    val holders = remember {
        val challenge = fragment.challenge
        if (challenge != null) {
            ChallengeBadgeManager.getOtherAwardedUsersForChallenge(HOLDERS_LIMIT, challenge.typeId)
        } else {
            ChallengeBadgeManager.getOtherAwardedUsersForBadge(HOLDERS_LIMIT, fragment.badge.identifier, fragment.badge.challengeId)
        }
    }
    val total = holders.size + if (fragment.isFlagged) 1 else 0
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding(),
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(32.dp)
                    .noRippleClickable { fragment.dismiss() },
            )
        }
        Text(
            text = fragment.getBadgeTitle(total),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.Black,
            fontSize = 22.sp,
            style = AppTextStyles.title,
        )
        LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 12.dp)) {
            items(holders) { user ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    fragment.renderBadgeIcon(Modifier.size(44.dp), user.avatar, user.name, false)
                    Text(
                        text = user.name,
                        modifier = Modifier.padding(start = 12.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        style = AppTextStyles.body,
                    )
                }
            }
        }
    }
}
