package app.challenge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.challenge.ui.ChallengeCards
import app.core.WeakHolder
import app.period.ChallengeItemData
import app.period.ChallengeStatus
import app.ui.modifier.debouncedClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * One card per challenge: its badge art, name, the user's status and how many people joined. A
 * tap opens the challenge's detail; [onChanged] runs when that detail closes, so the list can
 * reload what the user changed there.
 */
fun LazyListScope.currentChallengeItem(items: List<ChallengeItemData>, onChanged: () -> Unit) {
    items(items, key = { it.challenge.typeId }) { item ->
        val status = when (item.status) {
            ChallengeStatus.Joined -> stringResource(R.string.challenge_status_joined)
            ChallengeStatus.Completed -> stringResource(R.string.challenge_status_completed)
            else -> stringResource(R.string.challenge_status_not_joined)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color(0xFFF7F4FF), RoundedCornerShape(20.dp))
                .debouncedClickable {
                    // the first commit's card tap (ActionDispatcher 7): the detail, and the Challenge_Entrance_Clicked event
                    app.animation4.ActionDispatcher(item, 7).invoke()
                    val shown = WeakHolder.instance?.get()?.supportFragmentManager?.also { it.executePendingTransactions() }
                        ?.findFragmentByTag(ChallengeDetailFragment::class.java.name)
                    shown?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) onChanged()
                    })
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(challengeIcon(item)), contentDescription = null, modifier = Modifier.size(64.dp))
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = stringResource(ChallengeCards.nameRes(item.challenge)),
                    color = Color.Black,
                    fontSize = 17.sp,
                    style = AppTextStyles.title,
                )
                Text(
                    text = status,
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color(0xFF7E4CEE),
                    fontSize = 13.sp,
                    style = AppTextStyles.label,
                )
                Text(
                    text = stringResource(R.string.challenge_joined_count, item.count),
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    style = AppTextStyles.body,
                )
            }
        }
    }
}

/** The art of the challenge's first badge. */
private fun challengeIcon(item: ChallengeItemData): Int =
    app.period.Badge.all.first { it.challengeId == item.challenge.typeId }.iconRes
