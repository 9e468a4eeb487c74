package pomodoro.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The focus minutes ruler's range (showTimerProgress): minutes from [startValue] over [stepCount]
 * one-minute ticks, set in steps of [stepValue]; the page is tinted [color] and titled [title].
 */
data class TimerStrategy(
    val startValue: Int,
    val stepCount: Int,
    val stepValue: Int,
    val color: Color,
    val title: String,
)

/** Minutes and seconds of [seconds] as "mm:ss". */
fun clockText(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

/**
 * The running session over the whole screen (the first commit keeps no screen of its own for it):
 * the title of [mode], the time left of [TimerStore2], the background audio icon and a cancel
 * button. The session ends, as a success, when the time is up; cancelling ends it as interrupted.
 * Either way the store's end event follows (as NotificationReceiver's stop sends it), whose first-commit
 * observer PomodoroTickObserver tells the session's [FinishData] to [onFinish]; then [onEnd] is called.
 */
@Composable
fun RunningSessionOverlay(mode: TimerMode, onFinish: (FinishData) -> Unit, onEnd: () -> Unit) {
    val remaining by TimerStore2.remainingSeconds.collectAsState()
    val modeState = TimerStore2.timerTypeState.collectAsState()
    val rounds = TimerStore2.completedPomodorosState.collectAsState()
    val left = TimerStore2.remainingSeconds.collectAsState()
    // registered as SwitchLambda 13 does it, each event delivered once (LambdaAdapter 20)
    DisposableEffect(Unit) {
        val observer = PomodoroTickObserver({ onFinish(it); onEnd() }, TimerStore2, modeState, rounds, left)
        val delivery = Observer<Unit> { alarm.schedule.dao.LambdaAdapter(20, TimerStore2.reminderLock, observer).invoke(it) }
        TimerStore2.reminderLock.observeForever(delivery)
        onDispose { TimerStore2.reminderLock.removeObserver(delivery) }
    }
    LaunchedEffect(remaining) {
        // the live value: the first run still sees the 0 a finished session left before startSession
        if (TimerStore2.remainingSeconds.value == 0 && TimerStore2.timerJob != null) {
            TimerStore2.finishTimer(false)
            TimerStore2.timerJob = null
            TimerStore2.reminderLock.post(Unit)
        }
    }
    BackHandler {
        TimerStore2.finishTimer(true)
        TimerStore2.reminderLock.post(Unit)
    }
    val pomodoro = mode == TimerMode.pomodoro
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (pomodoro) Color(243, 80, 93, 255) else Color(159, 116, 255, 255))
    ) {
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // the session's background audio (DefaultProvider 26, "Timer_audio_clicked")
            Image(painterResource(R.drawable.drink_detail_icon_0171), null, Modifier.align(Alignment.End).padding(16.dp).size(32.dp).clickable { app.ui.lambdas.DefaultProvider(26).invoke() })
            Text(
                text = stringResource(if (pomodoro) R.string.timer_text_0330 else R.string.timer_text_031b),
                modifier = Modifier.padding(top = 48.dp),
                color = Color.White,
                style = AppTextStyles.title.copy(fontSize = 22.sp)
            )
            Spacer(Modifier.weight(1f))
            Text(text = clockText(remaining), color = Color.White, style = AppTextStyles.bold.copy(fontSize = 72.sp))
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier
                    .padding(bottom = 120.dp)
                    .background(Color.White.copy(alpha = 0.25f), RoundedCornerShape(28.dp))
                    .clickable {
                        TimerStore2.finishTimer(true)
                        TimerStore2.reminderLock.post(Unit)
                    }
                    .padding(horizontal = 40.dp, vertical = 14.dp),
                color = Color.White,
                fontSize = 17.sp
            )
        }
    }
}

/**
 * The end of a session: a message and a button back to the timer ([onDone]); [onClear] drops the
 * finished session without going back. Shown once [progress] has collapsed; [starting] is true
 * while a follow-up dialog opens.
 */
@Composable
fun SessionFinishedPanel(
    progress: Float,
    store: TimerStore2,
    onShare: () -> Unit,
    starting: Boolean,
    onDone: () -> Unit,
    onClear: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).alpha(1f - progress.coerceIn(0f, 1f)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.timer_finished_title),
            color = Color.Black,
            style = AppTextStyles.headline.copy(fontSize = 32.sp)
        )
        Text(
            text = stringResource(R.string.timer_back),
            modifier = Modifier
                .padding(top = 40.dp)
                .background(Color.Black, RoundedCornerShape(28.dp))
                .clickable(enabled = !starting) { onDone() }
                .padding(horizontal = 40.dp, vertical = 14.dp),
            color = Color.White,
            fontSize = 17.sp
        )
    }
}

/** Tells that the focus reminder [value] (minutes) went off; [visible] shows it, [onDismiss] closes it. */
@Composable
fun ReminderDialog(value: Int, visible: Boolean, onDismiss: () -> Unit) {
    if (!visible) return
    MessageCard(stringResource(R.string.timer_reminder_message, value), onDismiss)
}

/** Tells that the pomodoro break is over; [visible] shows it, [onDismiss] closes it. */
@Composable
fun RestFinishedDialog(visible: Boolean, onDismiss: () -> Unit) {
    if (!visible) return
    MessageCard(stringResource(R.string.timer_rest_finished), onDismiss)
}

@Composable
private fun MessageCard(text: String, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(32.dp)
                .background(Color.White, RoundedCornerShape(24.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = text, color = Color.Black, fontSize = 17.sp)
            Text(
                text = stringResource(R.string.done),
                modifier = Modifier.padding(top = 20.dp).clickable { onDismiss() },
                color = Color(0xFF7E4CEE),
                fontSize = 16.sp
            )
        }
    }
}

/** Hint of the empty tag field of the finish dialog. */
@Composable
fun InputPlaceholder() {
    Text(
        text = stringResource(R.string.timer_tag_hint),
        modifier = Modifier.fillMaxWidth(),
        color = Color.Black.copy(alpha = 0.3f),
        style = AppTextStyles.bold.copy(fontSize = 24.sp, textAlign = androidx.compose.ui.text.style.TextAlign.Center)
    )
}
