/*
 * Passes each ValueAnimator frame to one of several targets, and the kind given at construction
 * picks the branch. Each branch casts target to the type that branch expects, so a kind paired
 * with the wrong target throws ClassCastException on the first frame. Most branches copy the
 * animated value or fraction into the target and then ask for a redraw. One branch hands the whole
 * animator to a callback.
 */
package app.calendar

import android.animation.ValueAnimator
import b4.AnimatedAreaView
import p8.FadingView
import com.airbnb.lottie.AsyncUpdates
import r5.u

class AnimatorUpdateHandler(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Any kind other than 0 through 4, including negative values, falls to the else branch.
        when (kind) {
            0 -> {
                val view = target as AnimatedView
                view.animatedValue = animator.animatedValue as Int
                view.invalidate()
            }
            1 -> {
                val view = target as ToggleSwitchView
                view.animationFraction = animator.animatedFraction
                view.setThumbOffsetParent(animator.animatedValue as Float)
                // The animated value is taken as a 0..1 fraction, and toInt truncates it: 0.5
                // gives 127.5, which becomes alpha 127.
                view.setBgAlpha((animator.animatedValue as Float * 255).toInt())
                view.postInvalidate()
            }
            2 -> {
                val view = target as AnimatedAreaView
                view.animatedValue = animator.animatedValue as Float
                // Only redrawArea is invalidated, not the whole view.
                view.invalidate(view.redrawArea)
            }
            3 -> {
                // Because of erasure, this cast checks only that target is a one-argument
                // function; a wrong parameter type fails only when it is invoked.
                val callback = target as (ValueAnimator) -> Unit
                callback.invoke(animator)
            }
            4 -> {
                val view = target as FadingView
                val alpha = animator.animatedValue as Float
                view.d.setAlpha(alpha)
            }
            else -> {
                val drawable = target as u
                // A null mode counts as AUTOMATIC, so it takes the delegate path below.
                val mode = drawable.b0 ?: AsyncUpdates.AUTOMATIC
                if (mode == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    // Both AUTOMATIC and DISABLED come here, and when G is null this frame's
                    // update is dropped.
                    val delegate = drawable.G
                    if (delegate != null) {
                        delegate.r(drawable.b_3.a())
                    }
                }
            }
        }
    }
}
