/*
 * Callback given to the player session that applies one of three reactions to the view model,
 * chosen by kind. Kind 0 marks the state paused and logs a completed stop for the current audio,
 * kind 1 only marks it paused, and any other value calls stop().
 */
package app.audio

import app.compose.lambdas.PlayState
import app.brinotor.BrinoTor

class PlaybackAction(
    private val target: AudioPlayerViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                target.playState.value = PlayState.Pause
                val current = target.currentAudio.value
                if (current != null) {
                    BrinoTor.trackEvent(
                        "Audio_stop",
                        mapOf(
                            "Id" to current.id,
                            "Source" to current.audio.type,
                            "IsComplete" to true
                        )
                    )
                }
            }
            1 -> {
                target.playState.value = PlayState.Pause
            }
            else -> {
                target.stop()
            }
        }
    }
}
