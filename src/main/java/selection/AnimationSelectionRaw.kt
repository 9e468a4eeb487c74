package selection

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A row of [items] (label, colour) drawn by [itemContent], with a pill of the selected item's
 * colour sliding behind the item at [selectedIndex].
 */
@Composable
fun AnimationSelectionRaw(
    modifier: Modifier,
    items: List<Pair<String, Color>>,
    itemContent: @Composable RowScope.(Int, String) -> Unit,
    selectedIndex: Int,
) {
    BoxWithConstraints(modifier) {
        val itemWidth = maxWidth / items.size.coerceAtLeast(1)
        val position = animateFloatAsState(selectedIndex.toFloat())
        val color = animateColorAsState(items.getOrNull(selectedIndex)?.second ?: Color.Transparent)
        Spacer(
            Modifier.offset(x = itemWidth * position.value).width(itemWidth).fillMaxHeight()
                .background(color.value, RoundedCornerShape(100))
        )
        Row(Modifier.fillMaxSize()) {
            items.forEachIndexed { index, item -> itemContent(index, item.first) }
        }
    }
}
