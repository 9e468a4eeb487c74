/*
 * Disposable-effect body that attaches a listener to the controller's player and returns a
 * DisposeAction for teardown. The public constructor used sets the variant, and the two differ
 * only in whether onDispose or stateHolder comes second. variant 0 keeps its PlayerEventListener
 * in stateHolder, while variant 1 builds a PlaybackListener that receives stateHolder.
 */
package app.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.image.PlaybackListener
import app.image.VideoController
import app.ui.callbacks.DisposeAction

class ListenerDisposer private constructor(
    val variant: Int,
    val host: VideoController,
    val onDispose: () -> Unit,
    val stateHolder: MutableState<Player.Listener?>,
    val pendingState: MutableState<Int?>,
    val onResume: () -> Unit,
    val onEvent: (String) -> Unit,
    val onError: (Boolean) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * onDispose in second position selects variant 1.
     */
    constructor(
        host: VideoController,
        onDispose: () -> Unit,
        stateHolder: MutableState<Player.Listener?>,
        pendingState: MutableState<Int?>,
        onResume: () -> Unit,
        onEvent: (String) -> Unit,
        onError: (Boolean) -> Unit
    ) : this(1, host, onDispose, stateHolder, pendingState, onResume, onEvent, onError)

    /**
     * stateHolder in second position selects variant 0.
     */
    constructor(
        host: VideoController,
        stateHolder: MutableState<Player.Listener?>,
        onDispose: () -> Unit,
        pendingState: MutableState<Int?>,
        onResume: () -> Unit,
        onEvent: (String) -> Unit,
        onError: (Boolean) -> Unit
    ) : this(0, host, onDispose, stateHolder, pendingState, onResume, onEvent, onError)

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (variant) {
            0 -> {
                // Replace any listener registered by a previous run of the effect
                stateHolder.value?.let { host.player.removeListener(it) }
                // onDispose becomes the listener's onReady, so it runs when playback reaches the
                // ended state.
                val listener = PlayerEventListener(onDispose, pendingState, onResume, onEvent, onError)
                host.player.addListener(listener)
                // Storing the listener lets the next run of this branch remove it before adding
                // another.
                stateHolder.value = listener
                DisposeAction(17, stateHolder, host)
            }
            else -> {
                val listener = PlaybackListener(onDispose, stateHolder, pendingState, onResume, onEvent, onError)
                host.player.addListener(listener)
                DisposeAction(18, host, listener)
            }
        }
    }
}
