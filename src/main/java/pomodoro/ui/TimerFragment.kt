/*
 * Shows a full-screen Compose timer as a dialog fragment and keeps the activity-scoped audio
 * player in step with the fragment's lifecycle. onResume restarts the pending audio item from the
 * shared view model, and onPause releases the player, so playback runs only while the dialog is
 * resumed. TimerContent reads the timer mode, minutes and remaining seconds from TimerStore2. It
 * holds local flags that move the screen from the setup panel, through the countdown picker, to a
 * running session and then to a finish panel or dialog. One Animatable, progress, drives both the
 * start button's morph in drawProgressRing and the fading of the bottom labels, and both scale it
 * by the same XSize/YSize ratio.
 */
package pomodoro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.launch
import kotlin.math.min
import analytics.AnalyticsHelper
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.ui.dimens.scaledDp
import app.ui.modifier.noRippleClickable
import app.compose.lambdas.PlayState
import app.image.UrlMediaItem
import app.common.AppResources
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The view model comes from activityViewModels, so it is scoped to the hosting activity rather
 * than to this fragment.
 */
class TimerFragment : BaseDialogFragment() {

    /**
     * TimerStore2 is a singleton object, so every instance of this fragment reads and writes the
     * same timer state.
     */
    val timerConfig: TimerStore2 = TimerStore2

    /**
     * Shared by the button morph and the label fade, so the shrinking button and the disappearing
     * text follow the same curve.
     */
    val progressEasing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)

    companion object {
        // Progress is multiplied by YSize/XSize, about 2.5, before being clamped to 0..1. Phases
        // scaled this way therefore complete once progress reaches about 0.4.
        private const val XSize = 334f
        private const val YSize = 834f

        /** Compose's stability marker of the class, which the compiled code reads when the class is set up. */
        const val DEFAULT_STATE: Int = 0
    }

    override fun getScreenName(): String =
            "Timing"

    override fun getThemeResId(): Int = R.style.timer_theme_0149

    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    /**
     * No layout is inflated; the dialog's whole UI is the composition that TimerContent builds
     * inside the view returned by createComposeView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(
            requireContext(),
            {
                TimerContent()
            }
        )
    }

    /**
     * Acts only when the view model holds a pending playing pair. With no player it builds one
     * through play with the pair's second and first values; otherwise it replays the second
     * value's audioUrl on the existing player. ctx comes from the nullable context property.
     */
    override fun onResume() {
        super.onResume()
        val ctx = context
        getViewModel().run {
            val value = playing.value ?: return@run
            val player = player ?: return@run run {
                play(ctx, value.second, value.first)
            }
            player.play(UrlMediaItem(value.second.audioUrl))
        }
    }

    /**
     * Releasing and nulling the player is what sends the next onResume down the play(...) path.
     * The playing pair is left in place, so the same item restarts, and the state and position are
     * reset so the UI shows idle at 0 ms.
     */
    override fun onPause() {
        super.onPause()
        getViewModel().run {
            player?.release()
            player = null
            playState.value = PlayState.Idle
            positionMs.value = 0L
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated fragment logs the event again.
        AnalyticsHelper.logEvent("timer_page_viewed")
    }

    fun getViewModel() = viewModel

    /**
     * The JvmName gives the delegated property's generated getter a distinct JVM name, so it
     * cannot clash with the public getViewModel() method above.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: AudioPlayerViewModel by activityViewModels()

    @Composable
    fun TimerContent() {
        val scope = rememberCoroutineScope()
        val state = timerConfig.timerTypeState.collectAsState()
        val minutes = timerConfig.countDownMinutesState.collectAsState()
        val timerState = timerConfig.remainingSeconds.collectAsState()
        // center of the start button, in dp
        val wheelValue = remember { mutableStateOf(Offset(0f, 0f)) }

        val density = LocalDensity.current
        // The pixel size of 1dp. Dividing root-pixel coordinates by it gives dp values: at density
        // 3, a center at x = 540 px becomes 180.
        val strokeWidth = with(density) { 1.dp.toPx() }

        // These flags are flipped together to select the stage on screen: the setup panel with its
        // hint, the countdown picker, or neither.
        val showTimerPanel = remember { mutableStateOf(true) }
        val showHint = remember { mutableStateOf(true) }
        val showFinishPanel = remember { mutableStateOf(false) }
        val isCountingDown = remember { mutableStateOf(false) }

        val finishData = remember {
            mutableStateOf<FinishData?>(null)
        }

        // Starts as an empty string, so a blank label is composed until a finish result sets it to
        // null and removes it.
        val duration = remember {
            mutableStateOf<String?>("")
        }
        val reminder = remember {
            mutableStateOf<Int?>(null)
        }

        val mainAlarmFinish = remember { mutableStateOf(false) }

        // Runs from 0 to 1 while a session starts and is handed to TimerFinishCoroutine. A finish
        // animates it back to 0, reversing the button morph.
        val progress = remember { Animatable(0f) }

        val scale = remember { Animatable(0f) }
        // Starts at 20 and is passed to the countdown picker. When the button is pressed during
        // the countdown, its integer part becomes the session minutes.
        val animationProgress = remember { mutableFloatStateOf(20f) }
        val isStarting = remember { mutableStateOf(false) }
        // a session runs (TimerFinishCoroutine's animatingState) and the audio picked for it
        val running = remember { mutableStateOf(TimerStore2.timerJob?.isActive == true) }
        val audio = getViewModel().selectedAudio.collectAsState()

        // Back finishes the hosting activity rather than only dismissing this dialog.
        BackHandler {
            activity?.finish()
        }

        // Keyed on finishData, so it runs once for each new finish result. Because animateTo
        // suspends, the finish panel appears only after progress has returned to 0.
        LaunchedEffect(finishData.value) {
            if (finishData.value != null) {
                duration.value = null
                progress.animateTo(0f)
                showFinishPanel.value = true
            }
        }

        Box(Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
            if (showTimerPanel.value) {
                showTimerPage(
                    timerConfig,
                    state.value,
                    {},
                    {
                        // The start callback leaves the setup panel for the countdown and grows
                        // its content from scale 0 to 1.
                        showHint.value = false
                        showTimerPanel.value = false
                        isCountingDown.value = true
                        scope.launch {
                            scale.snapTo(0f)
                            scale.animateTo(1f)
                        }
                    },
                    scale.value,
                    { composestate.TimerStateLambda(11, mutableStateOf<Any?>(state.value)).invoke() },
                    minutes.value,
                    { activity?.finish() },
                )
            }

            if (isCountingDown.value) {
                // Pomodoro mode gets its own colour and text, and every other mode falls back to
                // the second style.
                val countdownStyle = when (state.value) {
                    TimerMode.pomodoro -> TimerStrategy(
                        5, 85, 5, Color(243, 80, 93, 255), AppResources.getStringRes(R.string.timer_text_0330)
                    )
                    else -> TimerStrategy(
                        1, 89, 1, Color(159, 116, 255, 255), AppResources.getStringRes(R.string.timer_text_031b)
                    )
                }
                showTimerProgress(
                    min(scale.value, 1f),
                    countdownStyle,
                    {
                        // Cancelling the countdown restores the setup panel. Snapping scale to 0
                        // makes the next start animate from 0 again.
                        isCountingDown.value = false
                        showTimerPanel.value = true
                        showHint.value = true
                        scope.launch { scale.snapTo(0f) }
                    },
                    animationProgress,
                )
            }

            // A rest finish is excluded, so it gets no black cover.
            val sessionFinished =
                finishData.value != null && finishData.value?.timerType != TimerMode.rest
            LaunchedEffect(sessionFinished) {
                if (finishData.value != null) {
                    scale.snapTo(0f)
                }
            }
            // With no enter transition the black cover appears at once. It fades out when
            // finishData is cleared.
            AnimatedVisibility(
                visible = sessionFinished,
                enter = EnterTransition.None,
                exit = fadeOut(),
            ) {
                Box(Modifier.fillMaxSize().background(Color.Black))
            }

            // Evaluated on each recomposition while finishData is set: a rest finish raises the
            // rest-finished dialog, and any other mode stops playback through the view model.
            finishData.value?.run {
                if (timerType == TimerMode.rest) {
                    mainAlarmFinish.value = true
                } else {
                    TimerStore2.scope.launch {
                    }
                    getViewModel().stopPlayback()
                }
            }

            drawProgressRing(
                wheelValue.value,
                scaledDp(186),
                scaledDp(56),
                {
                    // the ruler's minutes are the session's; the start animation starts it
                    // (TimerFinishCoroutine kind 0) and closes the ruler
                    if (isCountingDown.value) timerConfig.changeMinutes(state.value, animationProgress.value.toInt())
                    // Launched in the composition's scope, so the coroutine is cancelled if
                    // TimerContent leaves the composition.
                    scope.launch {
                        TimerFinishCoroutine(this@TimerFragment, progress, running, audio, isCountingDown).invoke(this)
                    }
                },
                progress.value,
            )

            // This box's bounds give the button's position through wheelValue, and the labels it
            // holds are drawn at the same bottom spot.
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 24.dp)
                    .height(scaledDp(56))
                    .onGloballyPositioned { coordinates ->
                        wheelValue.value = coordinates.boundsInRoot().center / strokeWidth
                    }
            ) {
                // With progress 0.2, the ratio gives 0.2 / 334 × 834 ≈ 0.50 before easing. The
                // labels are fully transparent once progress reaches about 0.40.
                val fadeProgress =
                    progressEasing.transform((progress.value / XSize * YSize).coerceIn(0f, 1f))
                val textStyle = AppTextStyles.button.copy(color = Color.White, fontSize = 17.sp)

                if (isCountingDown.value) {
                    Text(
                        stringResource(R.string.timer_text_0041),
                        Modifier.align(Alignment.Center).alpha(1f - fadeProgress),
                        style = textStyle,
                    )
                }
                // The mode-specific hint shows only on the setup panel while the hint flag is set
                // and no countdown is running.
                if (state.value == TimerMode.focus && showTimerPanel.value && showHint.value &&
                    !isCountingDown.value
                ) {
                    Text(
                        stringResource(R.string.timer_text_034f),
                        Modifier.align(Alignment.Center).alpha(1f - fadeProgress),
                        style = textStyle,
                    )
                }
                if (state.value == TimerMode.pomodoro && showTimerPanel.value && showHint.value &&
                    !isCountingDown.value
                ) {
                    Text(
                        stringResource(R.string.timer_text_0340),
                        Modifier.align(Alignment.Center).alpha(1f - fadeProgress),
                        style = textStyle,
                    )
                }
                if (duration.value != null) {
                    Text(
                        duration.value ?: "",
                        Modifier.align(Alignment.Center).alpha(1f - fadeProgress),
                        style = textStyle,
                    )
                }
            }

            if (running.value) {
                // the session's end tells its finish data to the page (LambdaAdapter 12: finishData, finish count)
                RunningSessionOverlay(state.value, alarm.schedule.dao.LambdaAdapter(12, this@TimerFragment, finishData)::invoke) {
                    // Closing the running session returns to the setup panel. Scale and progress
                    // are snapped to 0 so the button is back at its start width.
                    running.value = false
                    showTimerPanel.value = true
                    showHint.value = true
                    scope.launch {
                        scale.snapTo(0f)
                        progress.snapTo(0f)
                    }
                }
            }

            if (showFinishPanel.value) {
                // The first callback clears every finish-related value and hides the panel. The
                // second clears only finishData, which removes the black cover and the finish
                // handling.
                SessionFinishedPanel(
                    progress.value,
                    timerConfig,
                    {},
                    isStarting.value,
                    {
                        reminder.value = null
                        finishData.value = null
                        mainAlarmFinish.value = false
                        showFinishPanel.value = false // nothing closed the panel
                    },
                    {
                        finishData.value = null
                    },
                )
            }

            reminder.value?.let { value ->
                LaunchedEffect(Unit) {
                    // The dialog is first composed with isStarting false, and this effect then
                    // flips it to true, so the dialog sees a false-to-true change. Its callback
                    // sets it back to false.
                    isStarting.value = true
                }
                ReminderDialog(value, isStarting.value, { isStarting.value = false })
            }

            if (mainAlarmFinish.value) {
                LaunchedEffect(Unit) {
                    isStarting.value = true
                }
                RestFinishedDialog(isStarting.value, { isStarting.value = false })
            }
        }

        LaunchedEffect(Unit) {
        }
        // Resets isStarting when the content leaves the composition, so the dialog's false-to-true
        // change also happens when the content is composed again.
        DisposableEffect(Unit) {
            onDispose {
                isStarting.value = false
            }
        }
    }

    /**
     * Morphs the start button in two overlapping phases of animationJ. Take startWidth 186 and
     * height 56. At 0 the width is 186 and the scale is 1. At 0.2, v1 ≈ 0.50 eases to 0.5, giving
     * a width of 121 while the scale is still 1. By about 0.4 the width is 56, a circle. At 1 the
     * scale reaches 28.34.
     */
    @Composable
    fun drawProgressRing(
        canvasSize: Offset,
        startWidth: Dp,
        height: Dp,
        mode: () -> Unit,
        animationJ: Float,
    ) {
        // the button first shrinks from its start width to a circle, then the circle grows over the screen
        val v1 = (animationJ / XSize * YSize).coerceIn(0f, 1f)
        // Clamping, then dividing by 0.8, maps animationJ from 0.2..1 onto 0..1, so the scale-up
        // starts at 0.2.
        val value = (animationJ - 0.2f).coerceIn(0f, 1f) / 0.8f

        val value2 = progressEasing.transform(v1) * (height - startWidth) + startWidth

        val spec = progressEasing.transform(value) * 27.34f + 1f

        Box(Modifier.fillMaxSize()) {
            val x = canvasSize.x
            // canvasSize already holds dp values, so the button's top sits half its height above
            // the anchor's center, and the x offset below centers it horizontally.
            val y = canvasSize.y.dp - height / 2

            // scale comes after noRippleClickable, so the touch area keeps the unscaled layout
            // size while the black background is drawn scaled.
            Box(
                Modifier
                    .offset(x.dp - value2 / 2, y)
                    .size(value2, height)
                    .noRippleClickable(onClick = { mode() })
                    .scale(spec, spec)
                    .background(Color.Black, RoundedCornerShape(500.dp))
            )
        }
    }
}
