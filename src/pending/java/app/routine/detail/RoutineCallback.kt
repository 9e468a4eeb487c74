/*
 * Holds one of three actions chosen by kind, with receiver, payload and context taking different
 * types for each. Kind 0 launches an ActionDispatcher for the page in the given scope. Kind 1
 * records a star rating for a routine, stores it in preferences and logs an evaluation event. Any
 * other kind marks a video index as playing, may show a one-time volume hint, and logs a view
 * event.
 */
package app.routine.detail

import android.media.AudioManager
import app.analytics.Analytics
import app.coroutines.LaunchScope
import app.coroutines.Launcher
import app.core2.MutableIntValue
import app.core2.MutableValue
import app.animation4.DiscoverVideoFragment
import app.animation4.VideoPlan
import app.habit.ActionDispatcher
import app.pager.PagerController
import app.routine.viewmodel.RoutineViewModel
import app.util.Helpers
import app.util2.ArgsUtil

class RoutineCallback(
    val index: Int,
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
    val context: Any?,
) : () -> Any? {

    /**
     * Fixes kind to 1, so this form always builds the rating action.
     */
    constructor(index: Int, viewModel: RoutineViewModel, routineId: String, rating: MutableIntValue) :
        this(index, 1, viewModel, routineId, rating)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as LaunchScope
                val pages = payload as List<*>
                val pagerState = context as PagerController
                Launcher.launch(scope, null, null, ActionDispatcher(index, pages, pagerState, null), 3)
                return Unit
            }
            1 -> {
                val viewModel = receiver as RoutineViewModel
                val routineId = payload as String
                val rating = context as MutableIntValue
                val current = rating.intValue
                // index is zero-based, so index 2 means 3 stars. Tapping the star count already
                // set changes nothing and logs nothing.
                val stars = index + 1
                if (current != stars) {
                    rating.intValue = stars
                    val saved = rating.intValue
                    // putInt takes the value first and the key second. The key is per routine:
                    // graphRateStar_ followed by the routine id.
                    viewModel.preferences().putInt(saved, "graphRateStar_$routineId")
                    val params = mapOf(
                        "Answer" to ArgsUtil.concat(rating.intValue, " star"),
                        "routineID" to routineId,
                    )
                    val tracker = Analytics.tracker
                    val message = Helpers.formatEvent(
                        "Content_Evaluation_Clicked", "event: ", "Content_Evaluation_Clicked",
                        "message", params
                    )
                    com.bumptech.glide.c_2.w().a.b(message)
                }
                return Unit
            }
            else -> {
                val videoFragment = receiver as DiscoverVideoFragment
                val plan = payload as VideoPlan
                val muted = context as MutableValue
                val viewModel = videoFragment.viewModel
                viewModel.playingIndex = index
                val audioManager = videoFragment.requireContext().getSystemService("audio") as AudioManager
                // The hint shows only when the stream volume reads 0, the muted flag is false and
                // this fragment has not shown it yet. volumeHintShown then suppresses further
                // hints from the same fragment instance.
                if (audioManager.getStreamVolume(3) == 0 && !videoFragment.volumeHintShown && !(muted.value as Boolean)) {
                    Helpers.showToast(2131953791, 0, videoFragment.requireContext())
                    videoFragment.volumeHintShown = true
                }
                val params = ArgsUtil.eventParams("routineID", plan.content.id, "Discover_Video_Viewed", "name")
                val tracker = Analytics.tracker
                val message = Helpers.formatEvent(
                    "Discover_Video_Viewed", "event: ", "Discover_Video_Viewed",
                    "message", params
                )
                com.bumptech.glide.c_2.w().a.b(message)
                return Unit
            }
        }
    }
}
