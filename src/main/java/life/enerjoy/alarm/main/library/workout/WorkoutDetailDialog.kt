/*
 * Dialog that shows a workout's detail screen with an audio mini player pinned below it.
 * onCreateView reads the workout from the arguments and dismisses at once when it is absent or has
 * no resources. Otherwise it logs a view event and composes renderDetail. renderDetail slides the
 * content in from the bottom, closes the dialog after the content's exit slide finishes, and
 * animates the mini player's bottom padding into place. The transition state and the padding
 * animatable are passed to DetailContentLambda, so that content shares them with the mini player
 * and the close effect.
 */
package life.enerjoy.alarm.main.library.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.barcode.ComposeHelper.Companion.AudioMiniPlayer
import app.audio.AudioPlayerViewModel
import app.detail.compose.DetailContentLambda
import app.detail.compose.VideoPickerViewModel
import app.ui.callbacks.DispatchLambda
import app.dialog.BaseDialogFragment
import theme.AppDimens
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.routine.data.configs.Workout
import subscribe.SubscribeStateViewModel
import androidx.compose.animation.core.FastOutSlowInEasing
import analytics.EventLogger
import life.enerjoy.alarm.R

@Suppress("UNCHECKED_CAST")
class WorkoutDetailDialog : BaseDialogFragment() {

    /**
     * Entry label taken from the arguments; it is null when absent and is logged that way.
     */
    private val from by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("from") }

    val detailViewModel by viewModels<VideoPickerViewModel>()
    private val audioPlayerViewModel by activityViewModels<AudioPlayerViewModel>()
    private val subscribeViewModel by activityViewModels<SubscribeStateViewModel>()

    override fun getThemeResId() = R.style.timer_theme_0149

    override fun getScreenName() = "WorkoutDetail"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val workout = arguments?.getParcelable<Workout>("workout")
        // A blank view is still returned because onCreateView must yield a View, and the dialog is
        // dismissed straight away, allowing state loss.
        if (workout == null || workout.resourceConfig.isEmpty()) {
            return ComposeView(requireContext()).also {
                dismissAllowingStateLoss()
            }
        }
        // Logged on every view creation, so a recreated view logs the event again.
        EventLogger.logEvent("Workout_viewed", mapOf("from" to from))
        return createComposeView(requireContext()) {
            renderDetail(
                workout = workout,
                viewModel = audioPlayerViewModel,
                onBack = ::dismissAllowingStateLoss,
                onSelect = DispatchLambda(this@WorkoutDetailDialog, 5) as (Any?) -> Unit
            )
        }
    }

    @Composable
    fun renderDetail(
        modifier: Modifier = Modifier,
        workout: Workout,
        viewModel: AudioPlayerViewModel,
        onBack: () -> Unit,
        onSelect: (Any?) -> Unit
    ) {
        val scope = rememberCoroutineScope()
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Starts hidden with its target set to visible, so the enter slide plays on the first
            // composition; remember keeps it across recompositions.
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
            val bottomOffset = AppDimens.bottomOffset
            // Starts 70 above bottomOffset. For example, with bottomOffset 20 the padding animates
            // from 90 to 20, which lowers the mini player by 70 dp.
            val bottomPadding = remember { Animatable(70f + bottomOffset) }
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier.fillMaxSize(),
                enter = slideInVertically(tween(400, easing = FastOutSlowInEasing)) { it },
                exit = slideOutVertically(tween(400, easing = FastOutSlowInEasing)) { it }
            ) {
                DetailContentLambda(
                    workout,
                    this@WorkoutDetailDialog,
                    scope,
                    bottomPadding,
                    bottomOffset,
                    visibleState,
                    viewModel,
                    onSelect
                )(this)
            }
            // Close the dialog once the exit animation has finished
            LaunchedEffect(visibleState.currentState) {
                // Both flags are false only once the exit has finished after targetState was set
                // to false. The initial state (current false, target true) does not match, so the
                // dialog is not closed on entry.
                if (!visibleState.currentState && !visibleState.targetState) {
                    onBack()
                }
            }
            val audioInfo = viewModel.currentAudioFlow.collectAsState()
            AudioMiniPlayer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding.value.dp),
                audioInfo.value,
                viewModel,
                { dismiss() }
            )
            // Keyed on Unit, so the padding animation runs once each time this enters composition.
            LaunchedEffect(Unit) {
                bottomPadding.animateTo(bottomOffset)
            }
        }
    }
}
