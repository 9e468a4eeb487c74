package effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The focus minutes ruler's drag effect (kind 10), run whenever [dragged] changes: a drag marks
 * [settling], so the ruler snaps to a step once its scroll has come to rest (SnapWheelCallback).
 */
class DragStateEffect(
    private val dragged: State<Boolean>,
    private val settling: MutableState<Boolean>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (dragged.value) settling.value = true
    }
}
