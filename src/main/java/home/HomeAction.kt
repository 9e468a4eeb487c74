package home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.ui.callbacks.StateUpdateAction
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen's actions, chosen by [kind]. 0 is the add button: it opens task creation for the
 * chosen day (the "+" action, StateUpdateAction 23). 1 is back: on another day it returns to
 * today; on today the screen fades out ([dragProgress] to 1) and the app closes.
 */
class HomeAction(
    val scope: CoroutineScope,
    val dragProgress: Animatable<*, *>,
    val screen: HomeScreenFragment,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> StateUpdateAction(23, screen.selectedDay).invoke()
            else -> {
                if (screen.selectedDate.value != LocalDate.now()) {
                    screen.selectDate(LocalDate.now())
                } else {
                    scope.launch {
                        (dragProgress as Animatable<Float, AnimationVector1D>).animateTo(1.0f, tween(durationMillis = 200))
                        screen.requireActivity().finish()
                    }
                }
            }
        }
    }
}
