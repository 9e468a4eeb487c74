package app.onboarding

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.airbnb.lottie.LottieAnimationView

/**
 * Holds the Lottie view of the goal picker's day counter: load shows the counter animation from
 * the asset stopped at a day count, play animates it to another day count.
 */
class AnimationViewState {
    private var view: LottieAnimationView? = null

    fun createView(context: Context): View =
        LottieAnimationView(context).also {
            // A missing or broken asset leaves the view empty instead of throwing.
            it.setFailureListener { }
            view = it
        }

    /** Loads the animation asset and shows the frame for days. */
    fun load(asset: String, days: Int) {
        val animation = view ?: return
        animation.setAnimation(asset)
        animation.addLottieOnCompositionLoadedListener { animation.progress = progressOf(days) }
    }

    /** Animates from the current frame to the one for days. */
    fun play(days: Int) {
        val animation = view ?: return
        val from = animation.progress
        val to = progressOf(days)
        if (from == to) return
        animation.setMinAndMaxProgress(minOf(from, to), maxOf(from, to))
        animation.speed = if (to >= from) 1f else -1f
        animation.playAnimation()
    }

    /** The counter runs from 0 to the largest goal, 50 days. */
    private fun progressOf(days: Int): Float = (days / 50f).coerceIn(0f, 1f)
}

@Composable
fun rememberAnimationViewState(): AnimationViewState = remember { AnimationViewState() }
