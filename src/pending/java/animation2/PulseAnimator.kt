/*
 * Drives one animatable value through a motion chosen by caseIndex, while expanded picks the
 * target or whether to move at all. Each animateTo suspends until it finishes, so run returns only
 * after its steps complete.
 */
package animation2

import anim.core.Animatable
import anim.core.AnimationSpecs
import anim.core.EasingCurves
import anim.core.RepeatMode
import pomodoro.ui.Interpolators

class PulseAnimator(
    private val caseIndex: Int,
    private val animatable: Animatable,
    private val expanded: Boolean,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // Expanded overshoots to 1.5, otherwise a small bump to 1.08; both settle back to
                // 1, taking 600ms in total.
                val target = if (expanded) 1.5f else 1.08f
                animatable.animateTo(target, AnimationSpecs.tween(
                    durationMillis = 200,
                    easing = Interpolators.pop
                ))
                // Starts only after the first animateTo returns.
                animatable.animateTo(1f, AnimationSpecs.tween(
                    durationMillis = 400,
                    easing = EasingCurves.standard
                ))
            }
            1, 2 -> {
                val target = if (!expanded) 0f else 1f
                animatable.animateTo(target)
            }
            3, 4 -> {
                if (!expanded) {
                    // Stopping leaves the value where it was, partway through the 0 to 360 cycle.
                    animatable.stop()
                } else {
                    // Restart from zero and spin endlessly
                    animatable.snapTo(0f)
                    // Because the repeat is infinite, run does not return on its own in this case.
                    animatable.animateTo(360f, AnimationSpecs.infiniteRepeatable(
                        animation = AnimationSpecs.tween(
                            durationMillis = 500,
                            easing = EasingCurves.linear
                        ),
                        repeatMode = RepeatMode.Restart
                    ))
                }
            }
            else -> {
                // When not expanded, the value is left unchanged.
                if (expanded) animatable.animateTo(0f)
            }
        }
    }
}
