/*
 * A per-frame animation callback that advances scrolling by the change since the last frame,
 * keeping the amount already applied in the shared ref. With variant 0, each difference goes to
 * applyDelta, and the callback stops once the animated value's magnitude reaches the target's.
 * With any other variant, it scrolls scrollState directly, reports what was consumed to the
 * worker, and stops early when the scroll falls short.
 */
package ui.motion.fling

import anim.core.AnimationFrame
import app.dispatch3.ScrollConsumer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FlingFrameAction(
    private val target: Float,
    private val ref: Ref.FloatRef,
    private val scrollState: ScrollConsumer,
    private val worker: (Float) -> Unit,
    private val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val anim = p1 as AnimationFrame
                val state = anim.state
                val prev = abs((state.value as Number).toFloat())
                val threshold = abs(target)

                // Once the animated value passes the target, apply the rest and stop
                if (prev >= threshold) {
                    val targetVel = clampToThreshold((state.value as Number).toFloat(), target)
                    // Only the remainder up to the clamped value is applied, and ref is set to
                    // that value as the animation is cancelled.
                    applyDelta(anim, scrollState, worker, targetVel - ref.element)
                    anim.cancelAnimation()
                    ref.element = targetVel
                } else {
                    applyDelta(anim, scrollState, worker, (state.value as Number).toFloat() - ref.element)
                    ref.element = (state.value as Number).toFloat()
                }
            }
            else -> {
                val anim = p1 as AnimationFrame
                val targetVel = clampToThreshold((anim.state.value as Number).toFloat(), target)
                val delta = targetVel - ref.element

                val consumed = try {
                    scrollState.scrollBy(delta)
                } catch (e: CancellationException) {
                    anim.cancelAnimation()
                    0f
                }

                worker(consumed)

                // For example, with clamped 100 and ref 60 the delta is 40. Consuming 38 leaves a
                // gap of 2, which is over 0.5, so the animation is cancelled and ref moves to 98.
                if (abs(delta - consumed) > 0.5f || targetVel != (anim.state.value as Number).toFloat()) {
                    anim.cancelAnimation()
                }

                ref.element += consumed
            }
        }
    }
}
