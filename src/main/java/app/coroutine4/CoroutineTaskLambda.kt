package app.coroutine4

import android.content.Context
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.ui.delay.MoodReasonFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine bodies launched from screen callbacks, chosen by kind; what first..fourth hold depends
 * on kind. The completion argument of the lowered form is kept and not used.
 *
 * - 1: a spin-page card was added (added state, add action, context, follow-up): marks the card as
 *   added, adds it, keeps the mark on screen for a moment, then runs the follow-up.
 * - 7: the mood-reason sheet enters (fragment, shown flag, its view, offset state): the offset runs
 *   from the view's height to 0, then the shown flag is set.
 */
class CoroutineTaskLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val addedState = first as MutableState<Boolean>
                val action = second as () -> Unit
                third as Context
                val followUp = fourth as () -> Unit
                addedState.value = true
                action()
                delay(1000)
                followUp()
            }
            7 -> {
                first as MoodReasonFragment
                val shownState = second as MutableState<Boolean>
                val composeView = third as ComposeView
                val offsetState = fourth as MutableState<Float>
                animate(composeView.height.toFloat(), 0f, animationSpec = tween(300)) { value, _ ->
                    offsetState.value = value
                }
                shownState.value = true
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
