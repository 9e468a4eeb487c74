package habits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import colors.habitColor
import life.enerjoy.alarm.routine.data.configs.Habit
import palette.palette

/** Habit widgets in their compiled call form. */
object HabitViews {
    /** A habit template's card in its colour: its name, and while [expanded] its description; a tap calls [onClick]. */
    @Suppress("UNUSED_PARAMETER")
    fun HabitCard(modifier: Modifier, habit: Habit, expanded: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            Column(
                modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    .background(habitColor(habit.color).palette.cardColor, RoundedCornerShape(20.dp))
                    .noRippleClickable(onClick = onClick).padding(16.dp),
            ) {
                Text(habit.name, style = AppTextStyles.title.copy(fontSize = 16.sp, color = Color(0xFF16161A)))
                if (expanded && habit.description.isNotEmpty()) {
                    Text(habit.description, Modifier.padding(top = 6.dp), style = AppTextStyles.body.copy(fontSize = 13.sp, color = Color(0x9916161A)))
                }
            }
        }
    }
}
