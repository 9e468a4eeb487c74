/*
 * Shows a meditation's details as a full-screen Compose dialog with an audio mini player pinned to
 * the bottom. `onCreateView` reads the parcelable "meditation" argument; if it is missing or its
 * resource config is empty, the dialog dismisses at once. Otherwise it logs a view event and
 * builds `MeditationContent`. That content slides in from below through a
 * `MutableTransitionState`, while the mini player's bottom padding animates down to its resting
 * value. When that state's current and target values are both false, which is after the exit slide
 * ends, `onDismiss` closes the dialog.
 */
package life.enerjoy.alarm.main.library.audio.meditation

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
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.routine.data.configs.Meditation
import resources.ResourceIdPicker
import subscribe.SubscribeStateViewModel
import theme.AppDimens
import androidx.compose.animation.core.FastOutSlowInEasing
import app.barcode.ComposeHelper.Companion.AudioMiniPlayer
import app.barcode.BarcodeWriter.Companion.createComposeView
import analytics.EventLogger
import life.enerjoy.alarm.R

class MeditationDetailDialog : BaseDialogFragment() {
    private val subscribeViewModel by activityViewModels<SubscribeStateViewModel>()
    /**
     * May be null when no "from" argument is given; it is logged as is.
     */
    private val from by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("from") }
    /**
     * Scoped to this dialog, unlike the activity-scoped audio and subscribe models whose state
     * outlives it.
     */
    private val meditationViewModel by viewModels<ResourceIdPicker>()
    private val audioViewModel by activityViewModels<AudioPlayerViewModel>()

    override fun getScreenName(): String {
        return "MeditationDetail"
    }

    override fun getTheme(): Int {
        return R.style.timer_theme_0149
    }

    /**
     * `onCreateView` must return a non-null `View`, so the early-exit path hands back an empty
     * `ComposeView` after calling `dismiss()`.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val meditation = arguments?.getParcelable<Meditation>("meditation")
        if (meditation == null || meditation.resourceConfig.isEmpty()) {
            val view = ComposeView(requireContext())
            dismiss()
            return view
        }
        EventLogger.logEvent("Meditate_viewed", mapOf("from" to from))
        return createComposeView(requireContext()) {
            MeditationContent(
                meditation = meditation,
                audioViewModel = audioViewModel,
                meditationViewModel = meditationViewModel,
                onDismiss = { dismiss() },
                onPlay = DispatchLambda(this@MeditationDetailDialog, 3) as (Any?) -> Unit,
            )
        }
    }

    @Composable
    fun MeditationContent(
        modifier: Modifier = Modifier,
        meditation: Meditation,
        audioViewModel: AudioPlayerViewModel,
        meditationViewModel: ResourceIdPicker,
        onDismiss: () -> Unit,
        onPlay: (Any?) -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        Box(modifier = modifier.fillMaxSize()) {
            // Starting at false with target true makes the enter slide run on first composition;
            // `remember` keeps the same state across recompositions.
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
            val bottomPadding = AppDimens.bottomPadding
            // The mini player starts below its resting place and slides up to it
            val playerOffset = remember { Animatable(70f + bottomPadding) }
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier.fillMaxSize(),
                enter = slideInVertically(tween(400, easing = FastOutSlowInEasing)) { it },
                exit = slideOutVertically(tween(400, easing = FastOutSlowInEasing)) { it },
            ) {
                // Builds the detail content from these arguments and invokes it with this
                // `AnimatedVisibilityScope` as `this`.
                DetailContentLambda(
                    meditation,
                    audioViewModel,
                    meditationViewModel,
                    scope,
                    playerOffset,
                    bottomPadding,
                    visibleState,
                    onPlay,
                    1,
                )(this)
            }
            // Keyed on `currentState`, so it re-runs when the animation settles; on first
            // composition current is false but target is true, so it does not dismiss.
            LaunchedEffect(visibleState.currentState) {
                if (!visibleState.currentState && !visibleState.targetState) onDismiss()
            }
            // Recomposes the mini player whenever `currentAudioFlow` emits.
            val playerState by audioViewModel.currentAudioFlow.collectAsState()
            // Its close callback calls `dismiss()` directly, skipping the exit slide that the
            // `visibleState` path plays.
            AudioMiniPlayer(
                Modifier.align(Alignment.BottomCenter).padding(bottom = playerOffset.value.dp),
                playerState,
                audioViewModel,
                { dismiss() },
            )
            // Keyed on `Unit`, so the slide runs once when this content enters composition.
            LaunchedEffect(Unit) {
                playerOffset.animateTo(bottomPadding)
            }
        }
    }

}
