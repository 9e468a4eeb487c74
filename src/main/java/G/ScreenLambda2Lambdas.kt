@file:Suppress("ClassName")

package G

import androidx.compose.ui.layout.LayoutCoordinates
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope

/**
 * The position callback of the chart's top axis label ([kind] 2): the axis box's height, in dp
 * ([onePx] pixels make one dp), goes to [chartHeight].
 */
class AxisLabelHeightCallback(private val onePx: Float, private val kind: Int, private val chartHeight: androidx.compose.runtime.MutableFloatState) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        val layout = coordinates as LayoutCoordinates
        val height = (layout.parentLayoutCoordinates ?: layout).size.height
        chartHeight.floatValue = height / onePx
    }
}

/** The end of a guide page video ([kind] 2): it is logged; the page's controls follow the player's state. */
class GuideVideoEndCallback(private val scope: CoroutineScope, private val kind: Int) : () -> Unit {
    override fun invoke() {
        Logger2.d("guide page video ended")
    }
}
