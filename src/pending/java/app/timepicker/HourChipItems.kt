/*
 * Renders one circular number chip per lazy-list index and toggles that number in a caller-owned
 * hours list on click. The list is changed in place, and after each toggle onClick receives the
 * new count of selected numbers. The chip's fill is chosen by reading the list during composition.
 */
package app.timepicker

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTextStyles
import app.ui.modifier.clickableSimple

/** Lazy list item showing the chip numbered index + 1; the chip is filled when its number is in [hours]. */
class HourChipItems(
    private val hours: MutableList<Int>,
    private val context: Context,
    private val onClick: (Int) -> Unit,
    private val selectedColor: Color
) {
    /**
     * This is a member extension, so a call needs both this object and a LazyItemScope in scope,
     * as in with(chipItems) { renderItem(i) } inside an items block.
     */
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // Index 0 maps to chip 1, so 24 items show the numbers 1 to 24.
        val hour = index + 1
        Box(
            modifier = Modifier
                .size(35.dp)
                .clickableSimple(onClick = {
                    val isSelected = hours.contains(hour)
                    if (isSelected) {
                        // On a MutableList<Int>, remove(hour) removes the element equal to hour,
                        // not the element at that index.
                        hours.remove(hour)
                    } else {
                        // Numbers are appended, so the list keeps click order, not numeric order,
                        // and the contains check keeps duplicates out.
                        hours.add(hour)
                    }
                    onClick(hours.size)
                })
        ) {
            // Membership is read again here, so the colour matches the list as it was when this
            // chip last composed.
            val isSelected = hours.contains(hour)
            // Background
            Box(
                modifier = Modifier
                    .requiredSize(35.dp)
                    .align(Alignment.Center)
                    .background(
                        color = if (isSelected) selectedColor else Color(0xFFF4F4F6),
                        shape = CircleShape
                    )
            )
            // Text
            Text(
                text = hour.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.text,
                style = AppTextStyles.base.copy(fontSize = 13.sp, lineHeight = 17.sp)
            )
        }
    }
}
