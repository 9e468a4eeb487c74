package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

/**
 * The chips of a chip group ([chips]: their labels), as the compiled content lambda of a flow row
 * (scope, composer, changed): the chip whose label is [selected] is highlighted, and a tap hands
 * the chip's index to [onChipSelected].
 */
class ChipGroupContent(
    private val chips: List<*>,
    private val selected: String,
    private val onChipSelected: Function1<*, *>,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val onSelect = onChipSelected as (Int) -> Any?
        composer.compose {
            chips.forEachIndexed { index, chip ->
                val label = chip.toString()
                val isSelected = label == selected
                Text(
                    text = label,
                    modifier = Modifier
                        .background(if (isSelected) Color(0xFF7E4CEE) else Color(0xFFF2F2F7), RoundedCornerShape(100.dp))
                        .noRippleClickable { onSelect(index) }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    color = if (isSelected) Color.White else Color(22, 22, 26, 255),
                    fontSize = 14.sp,
                    style = AppTextStyles.body,
                )
            }
        }
    }
}
