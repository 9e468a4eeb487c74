@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.compose
import app.ui.theme.AppTextStyles
import app.wheel.WheelFragment
import life.enerjoy.alarm.R
import androidx.compose.runtime.MutableState
import support.ConstraintContent

/**
 * The wheel's hint bubble, a popup at [packedOffset] (x and y dp float bits, high and low) [width]
 * dp wide while [expanded] holds true; tapping it shows the next hint and closes it.
 */
class PickerPopupContent(
    contentTracker: MutableState<Any?>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Any?,
    private val packedOffset: Long,
    private val width: Float,
    private val fragment: WheelFragment,
    private val expanded: MutableState<Any?>,
) : ConstraintContent(contentTracker, scope, onHelpersChanged) {
    override fun content(composer: Composer) {
        composer.compose {
            if (expanded.value == true) {
                val density = LocalDensity.current
                val x = Float.fromBits((packedOffset shr 32).toInt())
                val y = Float.fromBits((packedOffset and 0xffffffffL).toInt())
                val offset = with(density) { IntOffset(x.dp.roundToPx(), y.dp.roundToPx()) }
                Popup(offset = offset, onDismissRequest = { expanded.value = false }) {
                    Text(
                        stringResource(R.string.wheel_hint_spin),
                        Modifier.width(width.dp).background(Color.White, RoundedCornerShape(12.dp))
                            .clickable {
                                fragment.viewModel.nextHint()
                                expanded.value = false
                            }
                            .padding(12.dp),
                        color = Color(0xFF16161A),
                        fontSize = 14.sp,
                        style = AppTextStyles.body,
                    )
                }
            }
        }
    }
}

/** Draws the wheel's ring: a light grey circle line [scale]d with the screen width. */
class RingLayout(private val scale: Float, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val draw = receiver as DrawScope
        with(draw) {
            val strokeWidth = scaling.Scaling.scaled(2f, scale).dp.toPx()
            drawCircle(Color(0xFFE5E5EA), radius = size.minDimension / 2 - strokeWidth / 2, style = Stroke(strokeWidth))
        }
        return Unit
    }
}
