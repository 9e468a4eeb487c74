/*
 * Draws the body of a BoxWithConstraints as a segmented selector: a rounded highlight under one
 * segment, with a row of items on top. Both the highlight's position and its color are computed
 * from the selected index, the target index and progress, so animating progress from 0 to 1 moves
 * the highlight from one segment to the other. Both indices must be valid positions in items,
 * which therefore cannot be empty.
 */
package app.calendar

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.pxToDp

class SegmentedLabelRow(
    val items: List<Pair<Any, Color>>,
    val selectedState: MutableState<Int>,
    val targetIndex: Int,
    val progress: Animatable<Float, *>,
    val itemContent: @Composable RowScope.(Int, Any) -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Splits the full available width equally, so three items in 300 dp give 100 dp each.
        val segmentWidth = pxToDp(scope.constraints.maxWidth) / items.size
        val selected = selectedState.value
        // Example: selected 0, target 2, width 100 and progress 0.5 give an offset of 0 + 0.5 ×
        // 200 = 100.
        val baseOffset = selected * segmentWidth
        // Slides the highlight from the selected segment towards the target one as progress grows.
        val offsetX = baseOffset + progress.value * ((targetIndex - selected) * segmentWidth)

        // The color uses the same progress and the same two indices as the offset, so the tint
        // changes in step with the slide.
        val color = lerpColor(
            progress.value,
            items[selected].second,
            items[targetIndex].second
        )

        // Declared before the Row, so the highlight is drawn underneath the items.
        Box(
            modifier = Modifier
                .fillMaxHeight(1f)
                .width(segmentWidth)
                .offset(offsetX)
                .background(color = color, shape = CircleShape)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each item gets its index and the first value of its pair; the pair's color is used
            // only for the highlight.
            items.forEachIndexed { index, pair ->
                itemContent(index, pair.first)
            }
        }
    }
}
