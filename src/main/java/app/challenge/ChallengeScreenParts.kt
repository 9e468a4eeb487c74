package app.challenge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ui.ChallengeCards
import app.period.Badge
import app.period.ChallengeItemData
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.ui.modifier.clickableItem
import app.ui.popup.PopupHostState
import app.ui.theme.AppTextStyles
import java.util.Date
import life.enerjoy.alarm.R

/*
 * The parts of the challenge screen (showChallengeScreen) that its list and top bar are made of.
 */

/** The title in the challenge screen's top bar. */
@Composable
fun showTopBarTitle() {
    Text(
        stringResource(R.string.challenge_screen_title),
        color = Color.Black,
        fontSize = 17.sp,
        style = AppTextStyles.title,
    )
}

/**
 * The challenge screen's list: title, banner pager, the user's badges, the user's running
 * challenges, the other challenges and the help link. Keys that carry [refreshKey] give those
 * items new state after each refresh.
 */
fun LazyListScope.challengeListContent(
    refreshKey: MutableState<Int>,
    earnedBadges: MutableState<List<Pair<Badge, Date?>>>,
    activeChallenges: MutableState<List<ChallengeType>>,
    challengeItems: MutableState<List<ChallengeItemData>>,
) {
    item {
        Text(
            stringResource(R.string.challenge_screen_title),
            Modifier.padding(horizontal = 20.dp).padding(top = 8.dp),
            color = Color.Black,
            fontSize = 28.sp,
            style = AppTextStyles.title,
        )
    }
    item(key = "challengeBanner_${refreshKey.value}") {
        showBannerSection()
    }
    item(key = "badges_${refreshKey.value}") {
        showChallengeBanners(earnedBadges.value)
    }
    items(activeChallenges.value, key = { "activeChallenge_${it.typeId}_${refreshKey.value}" }) { type ->
        activeChallengeRow(type)
    }
    val more = challengeItems.value
    if (more.isNotEmpty()) {
        item {
            // the header opens the list of all challenges (LazyInitAction 14)
            sectionHeader(R.string.challenge_more_header, Modifier.clickableItem { LazyInitAction(14).invoke() })
        }
        currentChallengeItem(more, onChanged = { refreshKey.value++ })
    }
    item {
        sectionHeader(R.string.challenge_tips_header)
    }
    item(key = "tipButton_${refreshKey.value}") {
        showHelpLink()
    }
}

/** The popup the challenge screen shows over itself, if any. */
@Composable
fun showChallengePopup(state: PopupHostState) {
    state.popup?.invoke()
}

@Composable
private fun sectionHeader(titleRes: Int, modifier: Modifier = Modifier) {
    Text(
        stringResource(titleRes),
        modifier.padding(horizontal = 20.dp).padding(top = 24.dp, bottom = 4.dp),
        color = Color.Black,
        fontSize = 20.sp,
        style = AppTextStyles.title,
    )
}

/** One challenge the user is in: its name and status; a tap opens its detail. */
@Composable
private fun activeChallengeRow(type: ChallengeType) {
    val status = ChallengeBadgeManager.getChallengeState(type).status
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickableItem { openChallengeDetail(type) }
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(16.dp)
    ) {
        Text(
            stringResource(ChallengeCards.nameRes(type)),
            color = Color.Black,
            fontSize = 17.sp,
            style = AppTextStyles.title,
        )
        Text(
            stringResource(
                if (status == ChallengeStatus.Completed) R.string.challenge_status_completed
                else R.string.challenge_status_joined
            ),
            Modifier.padding(top = 2.dp),
            color = Color(126, 76, 238),
            fontSize = 13.sp,
            style = AppTextStyles.label,
        )
    }
}
