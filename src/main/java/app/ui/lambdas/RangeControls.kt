package app.ui.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charrange.FloatRange
import app.compose.compose

/** Two-thumb sliders of the compiled screens. */
object RangeControls {
    /**
     * A range slider over [start].start .. [end].endInclusive showing the range held in [state];
     * moving a thumb hands the new range to [onSelect]. [padding] is the side margin in dp.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rangeSlider(
        onSelect: Function1<*, *>,
        start: FloatRange,
        end: FloatRange,
        state: MutableState<*>,
        padding: Float,
        composer: Composer,
        changed: Int,
    ) {
        composer.compose {
            RangeSlider(
                value = state.value as ClosedFloatingPointRange<Float>,
                onValueChange = { (onSelect as (ClosedFloatingPointRange<Float>) -> Unit)(it) },
                modifier = Modifier.padding(horizontal = padding.dp),
                valueRange = start.start..end.endInclusive,
            )
        }
    }
}
