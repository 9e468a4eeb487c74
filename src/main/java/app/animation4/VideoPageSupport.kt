package app.animation4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import app.barcode.BarcodeWriter
import app.habit3.HabitRoutineRepository
import app.image.VideoController
import app.rating.RateManager
import app.ratelimit.PreAlertTiming
import app.ui.common2.ComposeUiHelpers
import app.ui.modifier.noRippleClickable
import app.util3.WellhubEvents
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

/* The pieces of DiscoverVideoFragment under the names it uses. */

/** Whether the swipe guide was shown already (kept in the view model's store). */
var VideoPlanViewModel.guideShown: Boolean
    get() = hasGuideShown
    set(value) { hasGuideShown = value }

/** Queues the rating prompt of [timing] (shown when the app next checks its prompts). */
fun RateManager.todayShowTimes(timing: PreAlertTiming) {
    pendingTrigger.value = timing
}

/** A ComposeView showing [content]. */
fun ComposeUiHelpers.Companion.createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    BarcodeWriter.createComposeView(context, content)

private val playingFlows = WeakHashMap<VideoController, MutableStateFlow<Boolean>>()

/** Whether the controller's player is playing, as a flow. */
fun VideoController.isPlayingFlow(): StateFlow<Boolean> = synchronized(playingFlows) {
    playingFlows.getOrPut(this) {
        MutableStateFlow(exoPlayer.isPlaying).also { flow ->
            exoPlayer.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    flow.value = isPlaying
                }
            })
        }
    }
}

/**
 * The habit card over a video: the habit's name and an add button; [added] shows it added. A tap
 * on the button hands the add to [onAdd].
 */
@Composable
fun HabitCard(modifier: Modifier, added: Boolean, habit: DiscoverVideo.Habit, onAdd: () -> Unit) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.9f), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = HabitRoutineRepository.getHabitDisplayName(habit.habitId),
            modifier = Modifier.weight(1f),
            color = Color(0xFF16161A),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(if (added) R.string.video_habit_added else R.string.video_habit_add),
            modifier = Modifier
                .background(if (added) Color(0xFFB9B9C6) else Color(0xFF7E4CEE), RoundedCornerShape(16.dp))
                .noRippleClickable(enabled = !added, onClick = onAdd)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}

/** The prompt after a video whose habit was not added (the countdown card of HabitCards.kt). */
@Composable
fun HabitPromptBar(habit: DiscoverVideo.Habit, onNext: () -> Unit, onClose: () -> Unit) {
    HabitCard(habit = habit, onCloseClick = onClose, onNextClick = onNext)
}
