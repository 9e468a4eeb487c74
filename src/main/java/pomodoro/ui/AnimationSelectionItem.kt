/*
 * Draws one cell of a row of equal-width, full-height choices; a tap passes the cell's index to
 * onSelect and then sets selectedState to false.
 */
package pomodoro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import clicks.ClickModifiers.clickable as clickableItem
import app.ui.theme.AppTextStyles

@Composable
fun RowScope.AnimationSelectionItem(
  onSelect: (Int) -> Unit,
  selectedState: MutableState<Boolean>,
  selectedIndex: Int,
  index: Int,
  label: String,
) {
  Box(
    modifier =
    clickableItem(3, Modifier.weight(1f).fillMaxHeight(), {
      // The callback runs before the flag is cleared; in the selection panel that flag controls
      // the tip, so picking any cell hides the tip.
      onSelect(index)
      selectedState.value = false
    }, false),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = label,
      style = AppTextStyles.itemStyle.copy(
        // the current selection is drawn fully opaque, the others at half alpha
        color = if (index == selectedIndex) Color.Black else Color.Black.copy(alpha = 0.5f),
        fontSize = 14.sp
      )
    )
  }
}
