package app.ui.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.audio.AudioPlayerViewModel
import app.compat.Bundles
import androidx.media3.exoplayer.ExoPlayer
import app.util6.AppHelpers
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.R

/**
 * Each instance runs one fixed body chosen by index (0 to 28, anything else falls to the last
 * branch). Each body casts capture, extra, p1 and p2 to the types that body expects, so building
 * an instance with an index and payloads that don't match throws ClassCastException on the first
 * invoke, not at construction.
 */
class ComposeLambdaDispatcher(
    @JvmField val index: Int,
    @JvmField val capture: Any?,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    // flags is not used
    constructor(capture: Any?, flags: Int, index: Int, extra: Any?) : this(index, capture, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            5 -> { // WorkoutDetailDialog play callback: stops the player and opens the video
                val audioVm = capture as AudioPlayerViewModel
                val dialog = extra as WorkoutDetailDialog
                val id = p1 as String
                val video = p2 as Video
                // Playback is paused before navigating away (the player's checked setPlayWhenReady(false)). If there
                // is no player, or it holds no target, this step is skipped but the navigation still happens.
                audioVm.session?.let { bridge ->
                    (bridge.player as ExoPlayer?)?.let { target ->
                        target.pause()
                    }
                }
                // The destination receives the video and its id under the keys "video" and
                // "videoId"; renaming either key changes what it gets.
                AppHelpers.navigateToIdWithArgs(
                    NavHostFragment.findNavController(dialog),
                    R.id.workout_video,
                    Bundles.bundleOf(
                        Pair("video", video),
                        Pair("videoId", id),
                    ),
                )
                return Unit
            }
            else -> throw IllegalStateException("ComposeLambdaDispatcher kind $index is not in the build")
        }
    }
}
