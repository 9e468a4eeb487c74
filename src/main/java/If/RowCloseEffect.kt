@file:Suppress("ClassName")

package If

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/** DraggableSheet's effect on [expanded] (kind 5): while [expanded] (not the selected row) the row slides back closed. */
class RowCloseEffect(
    private val expanded: Boolean,
    private val dragOffset: Animatable<Float, AnimationVector1D>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expanded && dragOffset.value != 0f) {
            dragOffset.animateTo(0f)
        }
    }
}
