package widgets

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

/**
 * A LazyColumn whose first item is [header]. Pulling down while the list is at its top stretches
 * the header: [onHeaderScale] gets 1 plus the pulled distance over [stretchDistance] px (at most
 * 1 + [maxStretch]), and 1 again on release. [stretchDistance] 0 means 600 px; [maxStretch] 0
 * means 0.5.
 */
@Composable
fun HeaderLazyColumn(
    modifier: Modifier,
    state: LazyListState,
    onHeaderScale: (Float) -> Unit,
    maxStretch: Float,
    stretchDistance: Float,
    header: @Composable () -> Unit,
    contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal,
    flingBehavior: FlingBehavior?,
    reverseLayout: Boolean,
    content: LazyListScope.() -> Unit,
) {
    val limit = if (maxStretch > 0f) maxStretch else 0.5f
    val distance = if (stretchDistance > 0f) stretchDistance else 600f
    val connection = remember(state, limit, distance) {
        object : NestedScrollConnection {
            var pulled = 0f

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source == NestedScrollSource.UserInput && available.y > 0f && state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0) {
                    pulled += available.y
                    onHeaderScale(1f + (pulled / distance).coerceAtMost(limit))
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (pulled > 0f && available.y < 0f) {
                    val used = maxOf(available.y, -pulled)
                    pulled += used
                    onHeaderScale(1f + (pulled / distance).coerceAtMost(limit))
                    return Offset(0f, used)
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (pulled > 0f) {
                    pulled = 0f
                    onHeaderScale(1f)
                }
                return Velocity.Zero
            }
        }
    }
    if (flingBehavior != null) {
        LazyColumn(
            modifier = modifier.nestedScroll(connection),
            state = state,
            contentPadding = contentPadding ?: PaddingValues(),
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
        ) {
            item { header() }
            content()
        }
    } else {
        LazyColumn(
            modifier = modifier.nestedScroll(connection),
            state = state,
            contentPadding = contentPadding ?: PaddingValues(),
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalAlignment = horizontalAlignment,
        ) {
            item { header() }
            content()
        }
    }
}
