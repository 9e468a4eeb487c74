package app.animation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.routine.edit.RoutineEditViewModel
import app.ui.theme.AppTextStyles
import theme.ColorScheme

/** Composables of the routine editor in their compiled call form (the composer and flags last). */
object ScreenComposablesKt {
    /**
     * The goal row of the routine being edited: its goal in words (a tap runs [onClick]) and the switch
     * that turns the goal on or off ([enabled]; a change goes to [onToggle]) in the habit's colour
     * [style]. [onPick] takes the goal page the row's picker chooses; [fixed] and [addMode] are the
     * compiled flags of a fixed row and of a newly added routine.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun GoalRow(
        modifier: Modifier,
        plan: RoutineEditViewModel,
        fixed: Boolean,
        addMode: Boolean,
        style: ColorScheme,
        onPick: Function1<*, *>,
        onToggle: Function1<*, *>,
        onClick: Function0<*>,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.compose {
            Row(
                modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    plan.habit.getGoalDescription(),
                    Modifier.weight(1f),
                    color = if (enabled) Color(0xFF16161A) else Color(0x6616161A),
                    fontSize = 16.sp,
                    style = AppTextStyles.body,
                )
                Switch(
                    checked = enabled,
                    onCheckedChange = { (onToggle as (Boolean) -> Any?)(it) },
                    colors = SwitchDefaults.colors(checkedTrackColor = style.color),
                )
            }
        }
    }
}
