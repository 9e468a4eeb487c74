package sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.mutableStateOf
import anchors.DragAnchor

/** A draggable bottom sheet: its offset, whether it rests ([settled]) and whether it is dragged. */
class SheetState(val offset: Animatable<Float, AnimationVector1D>) {
    val settled = mutableStateOf(true)
    val dragging = mutableStateOf(false)
}

/** Runs on each frame of a sheet animation: the sheet is unsettled while it moves toward [anchor]. [kind] tells the callers apart. */
class SheetStep(val anchor: DragAnchor, val sheet: SheetState, val kind: Int) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        sheet.settled.value = animatable.value == anchor.offset
    }
}
