package detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.routine.edit.RoutineEditViewModel
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The habit detail blocks of alarm.schedule.edit.ContentLambda kinds 2 and 3 (habit editor data). */
object DetailSections {
    /** The habit's title inside an animated list item. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animatedBlock(defaults: Int, modifier: Modifier, habit: RoutineEditViewModel, composer: Composer) {
        composer.compose {
            val title = habit.title.collectAsState().value
            Text(title, modifier.fillMaxWidth().padding(horizontal = 20.dp), fontSize = 16.sp, style = AppTextStyles.title)
        }
    }

    /** The habit's name with a clear button that runs [onClear]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clearableBlock(defaults: Int, modifier: Modifier, onClear: () -> Any?, habit: RoutineEditViewModel, composer: Composer) {
        composer.compose {
            val name = habit.habitName.collectAsState().value
            Row(modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(name, Modifier.weight(1f), fontSize = 16.sp, style = AppTextStyles.body)
                Image(
                    painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable { onClear() },
                )
            }
        }
    }
}
