/*
 * Renders one row of an emoji option list as a selectable item that slides sideways and fades as a
 * shared animated offset moves away from zero. A lazy list calls renderItem per index, which reads
 * the item from items, staggers its slide against the size of entries, shows selection from the
 * flow inside selectionState and routes clicks through a remembered DispatchLambda.
 */
package app.dispatch4

import app.redeem.DispatchLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ComponentSupport
import composables.ComposableLambda
import debug.DebugFlags
import app.common.AppResources
import guide.GuideController
import app.billing6.AppHelpers
import kotlinx.coroutines.flow.StateFlow
import app.util3.Logger2
import app.model.extra.EmojiOp
import kotlin.math.abs

class ItemPicker(
    private val items: State<List<EmojiOp>>,
    private val offsetState: Animatable<Float, AnimationVector1D>,
    private val entries: List<EmojiOp>,
    private val selectionState: State<StateFlow<Set<EmojiOp>>>,
    private val handler: GuideViewModel,
    private val listener: GuideController,
    private val scope: MutableState<Any>,
    private val expandedState: State<Any>
) : ComposableLambda {

    @Composable
    override fun renderItem(
        lazyListScope: LazyItemScope,
        itemIndex: Int
    ) {

        // itemIndex must be below the size of items.value; reading the State here makes the row
        // recompose when the list changes.
        val item = items.value[itemIndex]

        if (DebugFlags.enabled) Logger2.instance.debugLog(item.toString())

        val offSet = offsetState.value
        // Horizontal shift driven by the animated offset, staggered by the item's position
        val importantIndexYOffset = if (offSet >= 0f) {
            val remainingItems = entries.size - itemIndex
            // For offsets at or above zero, relativeIndex lies in (0, 0.5] and shrinks with index,
            // so later rows move first: with 4 entries, index 0 gets 0.5 and index 3 gets 0.125,
            // so at offset 0.75 they shift by 0.25 and 0.625 of the screen width.
            val relativeIndex = remainingItems / entries.size.toFloat() / 2
            val adjustedDown = offSet - relativeIndex
            val importantOffset_Down = AppHelpers.pxToDp(AppResources.screenWidth() * (adjustedDown.coerceAtLeast(0f)))
            importantOffset_Down
        } else {
            // Below zero the order flips: index 0 has no lag, while index 3 of 4 stays put until
            // the offset passes -0.375.
            val indexRel = itemIndex / entries.size.toFloat() / 2
            val adjustedRel = offSet + indexRel
            val importantOffset_Rel = AppHelpers.pxToDp(AppResources.screenWidth() * adjustedRel.coerceAtMost(0f))
            importantOffset_Rel
        }

        val emoji = item.emoji

        val label = stringResource(item.title)
        // collectAsState follows whichever flow selectionState holds, so the highlight updates
        // when that set changes.
        val isSelected = selectionState.value.collectAsState().value.contains(item)
        val backgroundColor = Color(0xFFF0EFF2)

        // Only handler, item and listener are keys; the State holders are captured as they are.
        val onClick = remember(handler, item, listener) {
            DispatchLambda(scope, handler, expandedState, selectionState, item, listener)
        }

        // Opacity is 1 - |offset|, so at offset 1 or -1 the row is fully transparent.
        ComponentSupport.SelectableItem(
            modifier = Modifier.padding(bottom = 14.dp).heightIn(min = 72.dp).alpha(1 - abs(offsetState.value)).offset(
                x = importantIndexYOffset
            ),
            imageVector = emoji,
            contentDescription = label,
            isSelected = isSelected,
            showBorder = false,
            borderWidth = 0,
            borderColor = backgroundColor,
            onClick = onClick,
            onLongClick = null
        )
    }

}
