/*
 * Shows a soundscape's detail screen as a full-screen dialog, provided the "soundscape" argument
 * is present and its resource config is not empty; otherwise it closes at once. The content slides
 * up from the bottom over a mini player, which rises and settles into place. The composable shares
 * one MutableTransitionState with the detail content. When that state's exit animation has
 * finished, the dialog dismisses itself.
 */
package life.enerjoy.alarm.main.library.audio.soundscape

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.audio.AudioPlayerViewModel
import app.datastore.DispatchLambda
import app.detail.compose.DetailContentLambda
import app.barcode.ComposeHelper.Companion.AudioMiniPlayer
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.routine.data.configs.Soundscape
import androidx.compose.animation.core.FastOutSlowInEasing
import resources.ResourceIdPicker
import subscribe.SubscribeStateViewModel
import theme.AppDimens
import analytics.EventLogger
import life.enerjoy.alarm.R

class SoundscapeDetailDialog : BaseDialogFragment() {
    private val viewModel by activityViewModels<SubscribeStateViewModel>()

    /**
     * The "from" argument for the analytics event. It falls back to an empty string when there are
     * no arguments or no such key. NONE skips lazy locking, since it is only read from
     * onCreateView.
     */
    private val fromSource by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("from") ?: ""
    }

    /**
     * Scoped to this dialog, so it is cleared with the dialog. The audio player below is
     * activity-scoped and is shared with the activity's other fragments.
     */
    private val soundscapeViewModel by viewModels<ResourceIdPicker>()
    private val detailViewModel by activityViewModels<AudioPlayerViewModel>()

    override fun getThemeResId(): Int {
        // Style resource of the full-screen dialog theme
        return R.style.timer_theme_0149
    }

    override fun getScreenName(): String {
        return "SoundscapeDetail"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val soundscape = arguments?.getParcelable<Soundscape>("soundscape")
        // Both checks are needed: a missing soundscape or an empty resource config leads to the
        // empty-view path below.
        if (soundscape != null && !soundscape.resourceConfig.isEmpty()) {
            // Logged on every view creation, so recreating the view logs it again.
            EventLogger.logEvent("Soundscape_viewed", mapOf("from" to fromSource))

            return createComposeView(requireContext()) {
                renderContent(
                    soundscape = soundscape,
                    audioViewModel = detailViewModel,
                    soundscapeViewModel = soundscapeViewModel,
                    onDismiss = {
                        dismissAllowingStateLoss()
                    },
                    onAction = DispatchLambda(this@SoundscapeDetailDialog, 6) as (Any?) -> Unit
                )
            }
        }
        // Nothing to show: hand back an empty view and close the dialog
        val view = ComposeView(requireContext())
        // onCreateView must return a non-null View. The state-loss variant avoids the exception
        // dismiss() throws after state is saved.
        dismissAllowingStateLoss()
        return view
    }

    @Composable
    fun renderContent(
        modifier: Modifier = Modifier,
        soundscape: Soundscape,
        audioViewModel: AudioPlayerViewModel,
        soundscapeViewModel: ResourceIdPicker,
        onDismiss: () -> Unit,
        onAction: (Any?) -> Unit
    ) {
        // This scope is tied to the composition, so coroutines the content launches in it are
        // cancelled when the composable leaves.
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            // Created hidden with target visible, so AnimatedVisibility plays the enter slide on
            // first composition. remember keeps it across recompositions.
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
            val bottomSpacing = AppDimens.bottomSpacing
            // The padding is held as a Float in dp. With a 16dp bottomSpacing it starts at 86 and
            // is later animated down to 16, so the mini player rises into place.
            val bottomPadding = remember { Animatable((70.dp + bottomSpacing).value) }

            // Enter and exit both slide by the full content height over 400 ms, from below and
            // back down.
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier.fillMaxSize(),
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                    initialOffsetY = { fullHeight -> fullHeight }
                ),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                    targetOffsetY = { fullHeight -> fullHeight }
                ),
                content = {
                    DetailContentLambda(
                        soundscape,
                        audioViewModel,
                        soundscapeViewModel,
                        scope,
                        bottomPadding,
                        bottomSpacing.value,
                        visibleState,
                        onAction,
                        2,
                    )(this)
                }
            )

            // Dismiss once the exit animation has finished
            LaunchedEffect(visibleState.currentState) {
                // At start currentState is false but targetState is true, so nothing happens. Only
                // after targetState is set to false and the exit slide ends are both false.
                if (!visibleState.targetState && !visibleState.currentState) onDismiss()
            }

            // collectAsState recomposes the mini player each time the current audio flow emits.
            val currentAudio by audioViewModel.currentAudioFlow.collectAsState()
            AudioMiniPlayer(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding.value.dp),
                currentAudio,
                audioViewModel,
                {
                    // This path closes the dialog at once, without playing the exit slide.
                    dismissAllowingStateLoss()
                }
            )

            // Moves the player bar down to its resting spacing
            LaunchedEffect(Unit) {
                // A Unit key runs this once per entry into composition. animateTo uses its default
                // spring here.
                bottomPadding.animateTo(bottomSpacing.value)
            }
        }
    }
}
