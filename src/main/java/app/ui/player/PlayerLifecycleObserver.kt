/*
 * Lifecycle observer that links a video player's play state to a lifecycle owner's pause and
 * resume events. A boolean reference supplied by the caller records whether this observer paused
 * playback. Events other than pause and resume are ignored.
 */
package app.ui.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.image.VideoController
import kotlin.jvm.internal.Ref

/**
 * Pauses playback when the lifecycle pauses and resumes it afterwards,
 * but only if the pause was caused here.
 */
class PlayerLifecycleObserver(
    val host: VideoController,
    val resumedFlag: Ref.BooleanRef,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Both kind branches follow the same rule; kind 0 reads host.player anew at each use,
        // while any other kind reads it once per event.
        when (kind) {
            0 -> {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        val player = host.player
                        // If the player was already stopped when the owner paused, the flag stays
                        // false, so the next resume does not start it.
                        if (player.isPlaying) {
                            resumedFlag.element = true
                            host.player.pause()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // The flag is cleared once play is called, so a later manual pause
                        // stays paused.
                        if (resumedFlag.element) {
                            resumedFlag.element = false
                            host.player.play()
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val player = host.player
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        if (player.isPlaying) {
                            // Setting the flag before pausing records that this observer, not the
                            // user, stopped playback.
                            resumedFlag.element = true
                            player.pause()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (resumedFlag.element) {
                            resumedFlag.element = false
                            player.play()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
