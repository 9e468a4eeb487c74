/*
 * Layout callback for one description row. When this row matches the saved scroll position, it
 * reads the row's y position inside its parent and stores a description index in isAtEndPosition.
 */
package app.routine.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.core2.IntState
import app.core2.MutableState
import life.enerjoy.alarm.routine.data.configs.LongGraphData

class ScrollPositionTracker(
    private val index: Int,
    private val currentScrollPosition: MutableState<Int>,
    private val routine: LongGraphData,
    private val scrollPositionOffset: Int,
    private val isAtEndPosition: IntState,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(scope: LayoutCoordinates) {
        // The saved position is shifted down by 5 before it is compared with this row's index.
        val contentIndex = currentScrollPosition.value - 5
        if (index == contentIndex) {
            // 判断首个 item 是否有title，如果没有则需要特殊计算
            val noTitle = routine.descriptions.firstOrNull()?.title.isNullOrEmpty()
            // A first description without a title lowers every stored index by one.
            val specialItem = if (noTitle) 1 else 0

            // 判断 item 的 y 坐标所在区间
            val value = scope.parentLayoutCoordinates?.localPositionOf(scope, Offset.Zero) ?: Offset.Zero
            val itemPosition = value.y.toInt()
            // Example: with an offset of 100, a y of 150 stores the index minus 1 (minus 2 with no
            // first title). A y of exactly 100 takes the first branch. A y below 0 or above 200
            // changes nothing.
            when (itemPosition) {
                in 0..scrollPositionOffset -> {
                    isAtEndPosition.value = index - specialItem
                }
                in scrollPositionOffset..scrollPositionOffset * 2 -> {
                    isAtEndPosition.value = index - specialItem - 1
                }
            }
        }
    }
}
