/*
 * Shows a full-screen dimmed overlay with a close icon, a headline, a habit card with a decorative
 * curve, and a caption that shows a seconds countdown. A LaunchedEffect starts runCountdown on the
 * shared countdown state, which drops by one each second and calls onNextClick once it reaches
 * zero. Adding the habit through the inner card resets the countdown to 3 and flips isStarted,
 * which the card receives as its completed flag. The caption reads the same state, so it redraws
 * on every tick.
 */
package app.animation4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

import app.ui.dimens.scaledDp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

@Composable
fun HabitCard(
    habit: DiscoverVideo.Habit,
    onCloseClick: () -> Unit,
    onNextClick: () -> Unit
) {
    var isStarted by remember { mutableStateOf(false) }
    // The state object itself is remembered and handed to runCountdown, so the coroutine's
    // decrements and the reset in onHabitAdded both write the same value the caption reads;
    // starting at 3, onNextClick fires after about three seconds unless a reset pushes it back.
    var countdown = remember { mutableIntStateOf(3) }
    // Keyed on Unit, the countdown starts once when this composable enters composition and is
    // cancelled when it leaves; once the loop has ended and onNextClick has run, resetting the
    // value to 3 does not start another countdown.
    LaunchedEffect(Unit){
        runCountdown(
            onFinished = { onNextClick() },
            remaining  = countdown
        )
    }
    // Children of this Box are stacked in order, so the Column is drawn over the close-icon Row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f))
    ) {
        Row (
            modifier = Modifier
                .statusBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ){
            // Tapping the close icon only calls onCloseClick; it does not stop the running
            // countdown.
            Image(
                painter = painterResource(id = R.drawable.icon_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .noRippleClickable {
                        onCloseClick()
                    }
                    .size(40.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(modifier = Modifier.weight(1f))
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The fixed 250 dp and 289 dp spacers put the headline block at a set distance from
            // the top regardless of screen height.
            Spacer(modifier = Modifier.height(250.dp))
            Box {
                // Drawn first inside this Box, so the text Column below is painted over it; it is
                // pinned to the top-end corner and offset with scaled padding.
                Image(
                    painter = painterResource(id = R.drawable.icon_habit_xi),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = scaledDp(50), end = scaledDp(70))
                        .height(73.dp)
                        .align(Alignment.TopEnd)
                )
                Column {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        text = stringResource(R.string.reinforce_the_power_of_a_morning_routine),
                        style = AppTextStyles.title.copy(color = Color.White, fontSize = 30.sp),
                        textAlign = TextAlign.Center
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 35.dp)
                    ) {
                        // onHabitAdded restarts the visible count at 3 and marks the card
                        // completed through isStarted.
                        HabitCards2.HabitCard(
                            modifier = Modifier
                                .padding(top = scaledDp(42))
                                .align(Alignment.TopCenter),
                            completed = isStarted,
                            habit = habit,
                            false,
                            onHabitAdded = {
                                countdown.intValue = 3
                                isStarted = true
                            }
                        )
                        // Drawn after HabitCards2.HabitCard, so the curve overlaps the card; width/height
                        // is fixed at 1.6575342, e.g. 82 dp wide gives about 49.5 dp tall.
                        Image(
                            painter = painterResource(R.drawable.habit_curve),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = 110.dp)
                                .width(scaledDp(82))
                                .aspectRatio(1.6575342f)
                        )
                    }
                    // Formats the string resource with the current countdown value, e.g. 2 after
                    // one tick from 3.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.changing_habits_counts, countdown.intValue),
                        style = AppTextStyles.caption.copy(color = Color.White, fontSize = 16.sp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(289.dp))
        }
    }
}
