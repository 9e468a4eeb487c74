package anim

import androidx.compose.runtime.MutableState
import habit.model.HabitItemData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows a habit's completion for a moment (MultiSuspendLambda case 7): [shown] holds [item] for
 * 1.5 s and is cleared again. [kind] tells the callers apart.
 */
class AnimationSequence(
    val item: HabitItemData,
    val shown: MutableState<*>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = shown as MutableState<Any?>
        state.value = item
        delay(1500)
        if (state.value === item) state.value = null
        return Unit
    }
}
