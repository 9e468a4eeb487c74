package app.habit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.habit.HabitEntry
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

/**
 * A habit of a picker list in its compiled form: the name (a tap calls [onClick]) and a round
 * check, filled when [isSelected] (a tap calls [onSelect]).
 */
@Suppress("UNUSED_PARAMETER")
fun HabitRow(
    modifier: Modifier, item: HabitEntry, isSelected: Boolean, onSelect: () -> Unit, onClick: () -> Unit,
    composer: Composer, changed: Int,
) {
    composer.compose {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(Color(0xFFF5F5F7), RoundedCornerShape(16.dp))
                .noRippleClickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                style = AppTextStyles.body.copy(fontSize = 16.sp),
            )
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(2.dp, Color(0xFF7E4CEE), CircleShape)
                    .background(if (isSelected) Color(0xFF7E4CEE) else Color.Transparent, CircleShape)
                    .noRippleClickable(onClick = onSelect),
            )
        }
    }
}

/**
 * A habit card in its compiled form: the name on a rounded card; a tap calls [onClick], and the
 * check calls [onSelect] with the habit.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun HabitCard(item: HabitEntry, onSelect: Function1<*, *>, onClick: () -> Unit, composer: Composer, changed: Int) {
    HabitRow(Modifier.padding(bottom = 12.dp), item, item.isSelected, { (onSelect as (Any?) -> Any?).invoke(item) }, onClick, composer, changed)
}
