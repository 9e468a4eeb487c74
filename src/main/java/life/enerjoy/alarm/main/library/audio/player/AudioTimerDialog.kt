/*
 * Shows a full-screen dialog with a bottom card where the user picks a timer duration from the
 * `TimerDataType` entries, or watches a live countdown when a timer is already running.
 * `TimerDialogContent` reads `remainingTimerMillis()` from the activity-scoped
 * `AudioPlayerViewModel`. It shows `CountdownDisplay` while that value is positive and the local
 * countdown has not ended, and shows `TimerOptionList` otherwise. Picking an option calls
 * `setupTimer` with the option's millis. `CountdownDisplay` runs its own `ValueAnimator` down to
 * zero and reports the end through `onFinish`, which swaps the card back to the option list.
 */
package life.enerjoy.alarm.main.library.audio.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import kotlinx.coroutines.launch
import app.ui.theme.AppTextStyles
import androidx.compose.animation.core.FastOutSlowInEasing
import app.audio.AudioPlayerViewModel
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

/**
 * 音频定时器对话框
 *
 * 使用 Compose 实现 UI。
 */
class AudioTimerDialog : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so this dialog reads and changes the same timer state as any
     * other screen of that activity using `AudioPlayerViewModel`.
     */
    private val viewModel by activityViewModels<AudioPlayerViewModel>()

    /**
     * All `TimerDataType` constants in declaration order; list rows map their index straight into
     * this list.
     */
    private val timerOptions by lazy { TimerDataType.entries }

    override fun getTheme(): Int = R.style.timer_theme_0149
    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation
    /**
     * Full screen so the transparent backdrop `Box` in `TimerDialogContent` spans the whole window
     * and can catch taps outside the card.
     */
    override fun isFullscreen(): Boolean = true

    override fun getScreenName(): String = "AudioTimerDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hosts the Compose tree inside the fragment's view, passing the fragment's shared
        // `viewModel` down.
        return createComposeView(requireContext()) {
            TimerDialogContent(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets back press and outside touches cancel the dialog, alongside the backdrop tap
        // handler.
        isCancelable = true
    }

    @Composable
    fun TimerDialogContent(
        modifier: Modifier = Modifier,
        viewModel: AudioPlayerViewModel,
    ) {
        // Coroutines launched here are cancelled when this content leaves composition, including
        // the `setupTimer` call made on selection.
        val scope = rememberCoroutineScope()
        // A tap anywhere on this backdrop dismisses the dialog; the card's empty
        // `noRippleClickable` consumes taps on the card itself so they never reach this handler.
        Box(
            modifier = modifier
                .fillMaxSize()
                .noRippleClickable { dismiss() }
        ) {
            // 主内容卡片
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .animateContentSize()
                    .heightIn(min = 300.dp)
                    .fillMaxWidth()
                    .background(
                        color = Color(red = 73, green = 73, blue = 73, alpha = 255),
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .noRippleClickable { }
            ) {
                // 标题
                Text(
                    text = stringResource(R.string.audio_timer_text_021e),
                    modifier = Modifier.padding(start = 20.dp, top = 32.dp),
                    color = Color.White,
                    style = AppTextStyles.title.copy(fontSize = 18.sp)
                )

                // 描述
                Text(
                    text = stringResource(R.string.audio_timer_text_021b),
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                    color = Color.White.copy(alpha = 0.5f),
                    style = AppTextStyles.caption.copy(fontSize = 11.sp)
                )

                // Local flag set by the countdown's `onFinish`, so the option list returns as soon
                // as the animation ends without waiting for `remainingTimerMillis()` to read zero.
                var countdownFinished by remember { mutableStateOf(false) }
                // Example: 90000 ms left and not finished gives the countdown; 0 ms left, or
                // finished, gives the option list.
                val showCountdown = viewModel.remainingTimerMillis() > 0L && !countdownFinished

                // Both panes share this `Box` and overlap while switching: the countdown fades out
                // over 300 ms while the list fades in after a 100 ms delay for 200 ms, so both
                // finish at 300 ms.
                Box(modifier = Modifier) {
                    // 倒计时
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showCountdown,
                        enter = EnterTransition.None,
                        exit = fadeOut(animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing))
                    ) {
                        // `remainingMs` is only read when `CountdownDisplay` first enters
                        // composition, because its state is remembered without keys; later values
                        // are ignored while it stays shown.
                        CountdownDisplay(
                            modifier = Modifier,
                            remainingMs = viewModel.remainingTimerMillis(),
                            onCancel = { viewModel.cancelTimer() },
                            onFinish = { countdownFinished = true }
                        )
                    }

                    // 选项列表
                    androidx.compose.animation.AnimatedVisibility(
                        visible = !showCountdown,
                        enter = fadeIn(
                            animationSpec = tween(durationMillis = 200, delayMillis = 100, easing = FastOutSlowInEasing)
                        )
                    ) {
                        TimerOptionList(
                            modifier = Modifier,
                            onSelect = { option ->
                                scope.launch {
                                    // Starts the timer with the chosen duration before clearing
                                    // the flag below.
                                    viewModel.setupTimer(option.millis)
                                    // Clears the flag left over from an earlier finished
                                    // countdown, so a new positive remaining time can show the
                                    // countdown again.
                                    countdownFinished = false
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * 定时器选项卡片
     */
    @Composable
    fun TimerOptionCard(
        modifier: Modifier = Modifier,
        text: String,
        isSelected: Boolean,
        onClick: () -> Unit,
    ) {
        // A 50 dp row: when selected it gets a 10% white fill and the selected icon; when
        // unselected it gets the other icon plus a divider.
        Box(
            modifier = modifier
                .buttonClickable { onClick() }
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    color = if (isSelected) Color.White.copy(alpha = 0.1f) else Color.Transparent,
                    shape = RectangleShape
                )
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp),
                color = Color.White,
                style = AppTextStyles.body.copy(fontSize = 12.sp)
            )

            // The trailing icon switches between the two drawables on `isSelected`.
            Image(
                painter = painterResource(if (isSelected) R.drawable.audio_timer_icon_031a else R.drawable.audio_timer_icon_031b),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp)
            )

            // 未选中时显示底部分隔线
            if (!isSelected) {
                // A 1 dp line at 10% white, inset 20 dp on each side, drawn at the row's bottom
                // edge.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = Color.White.copy(alpha = 0.1f), shape = RectangleShape)
                )
            }
        }
    }

    /**
     * 倒计时显示
     */
    @Composable
    fun CountdownDisplay(
        modifier: Modifier,
        remainingMs: Long,
        onCancel: () -> Unit,
        onFinish: () -> Unit,
    ) {
        Column(modifier = modifier) {
            // Holds milliseconds as an `Int`, so the countdown range is limited to `Int.MAX_VALUE`
            // ms.
            val remaining = remember { mutableIntStateOf(remainingMs.toInt()) }
            // Hours are not wrapped, so 100 hours or more prints three digits.
            val hours = remember { derivedStateOf { remaining.intValue / 3_600_000 } }
            // Example: 3725000 ms gives 1 hour, 3725000 / 60000 = 62 % 60 = 2 minutes, and 3725 %
            // 60 = 5 seconds, shown as 01 : 02 : 05.
            val minutes = remember { derivedStateOf { remaining.intValue / 60_000 % 60 } }
            // The derived states change only when their result changes, so the `Text` recomposes
            // about once a second even though `remaining` changes every frame.
            val seconds = remember { derivedStateOf { remaining.intValue / 1_000 % 60 } }

            // 从剩余时间线性递减到 0
            val animator = remember {
                // Runs from `remainingMs` to 0 over `remainingMs` milliseconds with a linear
                // interpolator, so the value drops one millisecond per elapsed millisecond.
                ValueAnimator.ofInt(remainingMs.toInt(), 0).apply {
                    duration = remainingMs
                    interpolator = LinearInterpolator()
                    // Copies each frame's value into the Compose state that the hours, minutes and
                    // seconds derive from.
                    addUpdateListener { remaining.intValue = it.animatedValue as Int }
                    addListener(object : AnimatorListenerAdapter() {
                        // Android calls `onAnimationEnd` after a cancel too, so the `cancel()` in
                        // `onDispose` also runs `onFinish`.
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish()
                        }
                    })
                }
            }
            // Keyed on `Unit`: it starts the animator once on entering composition and cancels it
            // on leaving, so the animator never outlives this composable.
            DisposableEffect(Unit) {
                animator.start()
                onDispose { animator.cancel() }
            }

            // The six-per-em space (U+2006) around each colon gives narrow gaps in an HH : MM : SS
            // layout, with each field zero-padded to two digits.
            Text(
                text = String.format(
                    "%02d\u2006:\u2006%02d\u2006:\u2006%02d",
                    hours.value,
                    minutes.value,
                    seconds.value
                ),
                modifier = Modifier.padding(start = 20.dp),
                color = Color.White,
                style = AppTextStyles.title.copy(fontSize = 32.sp)
            )

            // 取消按钮
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 50.dp)
                    .buttonClickable { onCancel() }
                    .size(100.dp, 50.dp)
                    .background(color = Color(red = 105, green = 63, blue = 231, alpha = 255), shape = CircleShape)
            ) {
                // The button's tap calls `onCancel`, which cancels the timer in the view model.
                Text(
                    text = stringResource(R.string.audio_timer_text_010b),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = AppTextStyles.body.copy(fontSize = 16.sp)
                )
            }
        }
    }

    /**
     * 定时器选项列表
     */
    @Composable
    fun TimerOptionList(
        modifier: Modifier,
        onSelect: (TimerDataType) -> Unit,
    ) {
        // -1 means no row is selected; this state resets to -1 whenever the list leaves and
        // re-enters composition.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .height(280.dp)
        ) {
            // The index drives selection highlighting, and each tap selects a row before passing
            // its option to `onSelect`.
            itemsIndexed(timerOptions) { index, option ->
                TimerOptionCard(
                    text = stringResource(option.titleRes),
                    isSelected = index == selectedIndex,
                    onClick = {
                        selectedIndex = index
                        onSelect(option)
                    }
                )
            }
        }
    }
}
