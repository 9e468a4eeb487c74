package pg

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.timepicker.DragDeltaAction
import app.timepicker.DragSettleAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * DraggableSheet's offsets: the row (kind 15) and its extended content (kind 16) move left with the
 * drag offset.
 */
class SheetDragOffset(private val dragOffset: Animatable<Float, AnimationVector1D>, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(dragOffset.value.roundToInt(), 0)
}

/**
 * DraggableSheet's horizontal drag: while [dragEnabled], a drag moves the row within [maxDrag] (negative)
 * left of its rest position, and on release it settles open or closed (DragDeltaAction / DragSettleAction).
 */
class SheetDragHandler(
    private val scope: CoroutineScope,
    private val dragEnabled: Boolean,
    private val dragOffset: Animatable<Float, AnimationVector1D>,
    private val maxDrag: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = {
                scope.launch { DragSettleAction(dragEnabled, dragOffset, maxDrag).makeDragSettle() }
            },
            onHorizontalDrag = { _, dragAmount ->
                scope.launch { DragDeltaAction(dragEnabled, dragOffset, dragAmount, maxDrag).makeDragDelta() }
            },
        )
    }
}
