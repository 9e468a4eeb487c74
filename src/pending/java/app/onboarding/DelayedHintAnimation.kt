/*
 * Drives a hint animation in one of two ways. Mode 0 puts the step number into the animation's
 * text while visible holds true. Any other mode waits half a second, then plays once visible holds
 * 1.0.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.animation.Animator2
import com.airbnb.lottie.TextDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.delayedHintAnimation(
    mode: Int,
    step: Int,
    animView: Animator2,
    visible: MutableState<*>,
) {
    if (mode == 0) {
        // visible is untyped: mode 0 casts it to Boolean and other modes cast it to Number, so any
        // other value type throws.
        if (visible.value as Boolean) {
            // Replaces the placeholder text "7" in the animation with the step value
            val drawable = animView.animationView
            val delegate = TextDelegate(drawable)
            delegate.setText("7", step.toString())
            drawable.setTextDelegate(delegate)
        }
    } else if ((visible.value as Number).toFloat() == 1.0f) {
        delay(500L)
        animView.play()
    }
}
