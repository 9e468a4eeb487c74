/*
 * Pauses the player when the owner pauses and restarts it on the next resume, using playingFlag to
 * remember whether it was playing.
 */
package life.enerjoy.ui.component.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import refs.PlayingFlag

class PlayerUiLifecycleObserver(
  private val playerHolder: PlayerHolder,
  private val playingFlag: PlayingFlag,
) : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_PAUSE -> {
        // The flag is set only if playback was active, so a player that was already paused stays
        // paused after resume.
        if (playerHolder.player.isPlaying) {
          playingFlag.value = true
          playerHolder.player.pause()
        }
      }

      Lifecycle.Event.ON_RESUME -> {
        // Clearing the flag first means one pause-resume cycle restarts playback only once.
        if (playingFlag.value) {
          playingFlag.value = false
          playerHolder.player.play()
        }
      }

      else -> {}
    }
  }
}
