/*
 * Runs a full-screen countdown for a habit goal, drawing a progress ring and a "m:ss" or
 * seconds-only readout from the HabitItemViewModel's state flows. onCreateView takes the pending
 * item from the shared RoutineViewModel, dismisses at once if canShow rejects it, and otherwise
 * builds a fragment-scoped HabitItemViewModel and hosts Content in a Compose view. Back presses
 * and session-end events both go through handleQuitResult. That call either posts a "GoalTimer"
 * result and quits, or pauses and may show GoalQuitConfirmFragment, whose "GoalTimerQuitConfirm"
 * result triggers the quit. dismiss clears the "GoalTimer" listener on the activity held by
 * WeakHolder.
 */
package app.habit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.args.ArgsDelegate
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.core.WeakHolder
import app.dialog.BaseDialogFragment
import app.gallery.RoutineViewModel
import alarm.schedule.repeat.SubtaskData
import app.habit.detail.HabitItemViewModel
import app.home.HabitRow
import habit.model.HabitItemData
import app.logging.EventMessages
import app.scopes.appViewModels
import app.gallery.canShow
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.R

class GoalTimerFragment : BaseDialogFragment() {

    /**
     * Shared beyond this fragment through appViewModels; its finishEvent supplies the item this
     * timer shows.
     */
    private val viewModel: RoutineViewModel by appViewModels()

    private val args: GoalTimerArgs by ArgsDelegate(0)

    /**
     * Same key that handleQuitResult posts its result under and that dismiss clears.
     */
    fun getRequestKey(): String {
        return "GoalTimer"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read once when the view is created, so a later finishEvent value does not rebuild this
        // screen.
        val update = viewModel.finishEvent.value
        if (!viewModel.canShow(update)) {
            dismiss()
            return null
        }

        // Scoped to this fragment and built from the item read above.
        val habitItemViewModel: HabitItemViewModel by viewModels {
            viewModelFactory { initializer { HabitItemViewModel(update) } }
        }

        return createComposeView(requireContext()) {
            Content(update, habitItemViewModel)
        }
    }

    /**
     * The activity comes from WeakHolder, so when none is held only the dialog closes and the
     * listener stays registered.
     */
    override fun dismiss() {
        // Drop the caller's result listener once the timer is gone
        val activity = WeakHolder.instance?.get() as FragmentActivity?
        activity?.supportFragmentManager?.clearFragmentResultListener("GoalTimer")
        super.dismiss()
    }

    override fun getTheme(): Int = R.style.timer_theme_0149
    override fun getWindowAnimations(): Int = 2132017477
    override fun isFullscreen(): Boolean = true

    @Composable
    fun Content(modelData: HabitItemData, viewModel: HabitItemViewModel) {
        val scope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current
        val activity = LocalActivity.current
        val listState = rememberLazyListState()
        val display = remember(modelData.habit.habitID) { HabitRow(modelData) }

        val goalState = viewModel.goal.collectAsState()
        val elapsedState = viewModel.elapsedSeconds.collectAsState()
        val totalState = viewModel.totalSeconds.collectAsState()
        // Fraction of the session used, clamped to 0..1; for example 90 elapsed of 300 total gives
        // 0.3.
        val progress = (elapsedState.value.toFloat() / totalState.value).coerceIn(0f, 1f)
        // Totals under a minute show bare seconds; for a total of 150 with 30 elapsed, 120 remain
        // and the text reads "2:00".
        val showMinutes = totalState.value >= 60
        val remaining = totalState.value - elapsedState.value
        val minutes = remaining / 60
        val seconds = remaining % 60
        val completedState = viewModel.completed.collectAsState()
        // Finished once no time is left or the goal was completed
        val finished = remaining <= 0 || completedState.value
        val runningState = viewModel.running.collectAsState()
        val noteState = viewModel.note.collectAsState()

        val headerOffset = remember { Animatable(92f) }
        val contentAlpha = remember { Animatable(0f) }
        val buttonAlpha = remember { Animatable(0.4f) }
        val ringScale = remember { Animatable(0.8f) }
        val sessionEndedState = viewModel.sessionEnded.collectAsState()
        val closeRequestedState = viewModel.closeRequested.collectAsState()
        // Starts from the progress at first composition; later recompositions keep the same
        // Animatable.
        val progressAnim = remember { Animatable(progress) }
        val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

        BackHandler {
            handleQuitResult(finished, viewModel, elapsedState, totalState)
        }

        LaunchedEffect(Unit) {
            contentAlpha.animateTo(1f)
        }

        // While running, the ring animates linearly to full over the remaining time, e.g. 120
        // seconds left gives a 120000 ms tween. Each change of running restarts this effect, and
        // stop freezes the ring where it is.
        LaunchedEffect(runningState.value) {
            if (runningState.value) {
                progressAnim.animateTo(1f, tween(durationMillis = remaining * 1000, easing = LinearEasing))
            } else {
                progressAnim.stop()
            }
        }

        // A session that ends takes the same path as a back press. A quit ends it too (with the close
        // request); that one is not routed again, or after a minute the quit confirm would show twice.
        LaunchedEffect(sessionEndedState.value) {
            if (sessionEndedState.value && !closeRequestedState.value) {
                handleQuitResult(finished, viewModel, elapsedState, totalState)
            }
        }

        // Closes only when the session ended together with a close request, which is the quit
        // path.
        LaunchedEffect(sessionEndedState.value, closeRequestedState.value) {
            if (sessionEndedState.value && closeRequestedState.value) {
                dismiss()
            }
        }

        // Once finished, the header slides from a 92 dp offset to 0, the ring grows from 80% to
        // full width and the button alpha rises from 0.4 to 1. These run one after another because
        // each animateTo suspends.
        LaunchedEffect(finished) {
            if (finished) {
                headerOffset.animateTo(0f)
                ringScale.animateTo(1f)
                buttonAlpha.animateTo(1f)
            }
        }

        // Pauses the timer whenever the host lifecycle stops, for example when the app is sent to
        // the background; the observer is removed when Content leaves composition.
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    viewModel.setRunning(false)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .alpha(contentAlpha.value)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = headerOffset.value.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The ring's side is the available width scaled by ringScale.
                Box(
                    modifier = Modifier.size(this@BoxWithConstraints.maxWidth * ringScale.value),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        progress = { progressAnim.value },
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = if (showMinutes) "%d:%02d".format(minutes, seconds) else seconds.toString()
                    )
                }
            }
        }
    }

    @Composable
    fun OptionRow(
        index: Int,
        option: SubtaskData,
        modifier: Modifier = Modifier,
        onClick: (Int, SubtaskData) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reflects isFinished, and only the icon is clickable, reporting the row
            // index and its subtask.
            Image(
                painter = painterResource(if (option.isFinished) 2131231840 else R.drawable.discover_all_unticked),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onClick(index, option) }
            )

            // The caller's modifier is applied to the text only, not to the row.
            Text(
                text = option.subtask.content,
                modifier = modifier.padding(horizontal = 14.dp),
                style = AppTextStyles.body.copy(
                    color = Color(0xFF2C2C2E),
                    fontSize = 16.sp,
                    fontWeight = if (option.isFinished) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
    }

    companion object {

        /** Leaves the timer when finished, otherwise asks before quitting a session that is under way. */
        fun handleQuitResult(confirmed: Boolean, viewModel: HabitItemViewModel, elapsedSeconds: State<Int>, dailyProgress: State<Int>) {
            // Content passes its finished flag here, so a finished session posts an empty
            // "GoalTimer" result to whoever listens and quits immediately.
            if(confirmed){
                val activity = WeakHolder.instance?.get() as FragmentActivity?
                activity?.supportFragmentManager?.setFragmentResult("GoalTimer", Bundle.EMPTY)

                viewModel.quit()
                return
            }

            // An unfinished session is paused first so the clock does not run while the user
            // decides.
            viewModel.setRunning(false)

            // The confirm shows only after more than a minute and while elapsed is still below
            // dailyProgress, which Content fills with the total. For example, 61 of 300 asks
            // first, while 60 or 300 quits directly.
            if (elapsedSeconds.value > 60 && elapsedSeconds.value < dailyProgress.value) {
                val callback: () -> Unit = { viewModel.quit() }
                val activity = WeakHolder.instance?.get() as FragmentActivity?
                if (activity != null) {
                    val dialog = GoalQuitConfirmFragment()
                    // Registered against the activity's lifecycle, so the quit runs when the
                    // confirm dialog posts its result while the activity is alive.
                    activity.supportFragmentManager.setFragmentResultListener("GoalTimerQuitConfirm", activity) { _, _ ->
                        callback()
                    }
                    dialog.show2()
                    // Records that the retain popup was viewed.
                    val message = EventMessages.format("Retain_Popup_Viewed", "event: ", "Retain_Popup_Viewed", "message", null)
                    FirebaseCrashlytics.getInstance().a.b(message)
                }
                // With no activity held, no dialog appears and the session stays paused without
                // quitting.
                return
            }

            viewModel.quit()
        }
    }
}
