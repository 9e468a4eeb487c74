package editor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.alarm.edit.GoalType
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import theme.ColorScheme

/** The colours of the goal sheet for the habit's colour scheme. */
class GoalColors(val accent: Color)

fun ColorScheme.colors(): GoalColors = GoalColors(color)

/**
 * The goal type choice (timer or count, [selectedLabel] marked) and, below it, the amount of the
 * chosen type: hours and minutes for a timer, count and unit for a count.
 */
@Composable
fun GoalTypeContent(
    dialog: EditGoalDialog,
    colors: GoalColors,
    timerLabel: String,
    goalLabel: String,
    selectedLabel: String,
) {
    val viewModel = ViewModelProvider(dialog, EditGoalViewModel.factory(dialog))[EditGoalViewModel::class.java]
    Box(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 36.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TypeChip(timerLabel, timerLabel == selectedLabel, colors, Modifier.weight(1f)) { viewModel.selectType(GoalType.Timer) }
            TypeChip(goalLabel, goalLabel == selectedLabel, colors, Modifier.weight(1f)) { viewModel.selectType(GoalType.Count) }
        }
        if (selectedLabel == timerLabel) {
            dialog.TimerDurationContent(Modifier)
        } else {
            dialog.GoalAmountContent(Modifier)
        }
    }
}

@Composable
private fun TypeChip(label: String, selected: Boolean, colors: GoalColors, modifier: Modifier, onClick: () -> Unit) {
    Text(
        label,
        modifier =
            modifier
                .background(if (selected) colors.accent else Color.White, RoundedCornerShape(20.dp))
                .clickable(onClick = onClick)
                .padding(vertical = 12.dp),
        color = if (selected) Color.White else Color.Black,
        fontSize = 16.sp,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}
