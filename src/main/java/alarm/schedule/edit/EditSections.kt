package alarm.schedule.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.habit3.HabitRoutineRepository
import app.routine.edit.RoutineEditViewModel
import app.ui.common2.loadAssetPainter
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/*
 * The habit editor sections the lowered bodies of ContentLambda (kinds 0 to 3) emit, in their
 * compiled form (default mask / modifier first, the composer among the arguments). Each reads the
 * habit editor (RoutineEditViewModel).
 */
object EditSections {
    private val titleColor = Color(0xFF16161A)
    private val secondaryColor = Color(0x9916161A)

    /** The habit's name under its icon. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun habitSection(defaults: Int, modifier: Modifier?, habit: RoutineEditViewModel, composer: Composer, controller: RoutineEditViewModel) {
        composer.compose {
            val name = habit.habitName.collectAsState().value
            val icon = habit.icon.collectAsState().value
            Row(
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(HabitIcons.assetPainter(icon), contentDescription = null, modifier = Modifier.size(40.dp))
                Text(name, Modifier.padding(start = 12.dp), color = titleColor, fontSize = 18.sp, style = AppTextStyles.title)
            }
        }
    }

    /** The repeat rule of the edited habit, in words. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun optionSection(modifier: Modifier?, controller: RoutineEditViewModel, composer: Composer, changed: Int) {
        composer.compose {
            val rule = controller.repeatRule.collectAsState().value
            Text(
                controller.repeatDescription(rule),
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                color = titleColor,
                fontSize = 16.sp,
                style = AppTextStyles.body,
            )
        }
    }

    /** The checklist of the edited habit, one line per item. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun footerSection(defaults: Int, modifier: Modifier, habit: RoutineEditViewModel, composer: Composer, controller: RoutineEditViewModel) {
        composer.compose {
            val items = habit.checklist.collectAsState().value
            Column(modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in items) {
                    Text(item.subtask.content, color = secondaryColor, fontSize = 15.sp, style = AppTextStyles.body)
                }
            }
        }
    }

    /** The goal of the edited habit, in words. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun progressSection(modifier: Modifier?, habit: RoutineEditViewModel, controller: RoutineEditViewModel, composer: Composer, changed: Int) {
        composer.compose {
            habit.goal.collectAsState().value
            Text(
                habit.habit.getGoalDescription(),
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                color = titleColor,
                fontSize = 16.sp,
                style = AppTextStyles.body,
            )
        }
    }
}

/** Clears the focus of [focusManager] (kind 0: the clear button of the name block). */
class FocusAction(private val focusManager: FocusManager, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
    }
}

object HabitIcons {
    /** The painter of a habit icon stored as an asset path. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterFor(assetPath: String, composer: Composer, changed: Int): Painter = composer.compose { loadAssetPainter(assetPath) }

    @androidx.compose.runtime.Composable
    internal fun assetPainter(iconKey: String): Painter = loadAssetPainter(HabitRoutineRepository.getSmallIconPath(iconKey))
}
