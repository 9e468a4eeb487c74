package tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import app.discover.ScreenTitle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.R
import model.Habit

/**
 * A sheet listing a day's habits under a tag filter ([filterFlow]) in a mode ([modeFlow]); its
 * list comes from [habitListModel]. e0 (CommonDialogFragment) closes it.
 */
class HabitSheetDialog : app.dialog.BaseDialogFragment() {
    val habitListModel: Lazy<habits.HabitListViewModel> = lazy { habits.HabitListViewModel() }
    val filterFlow: Lazy<StateFlow<ScreenTitle>> = lazy { MutableStateFlow<ScreenTitle>(app.discover.AllHabits) }
    val modeFlow = MutableStateFlow(0)
}

/** The sheet's actions ([kind] 1: close). */
class HabitSheetAction(private val sheet: HabitSheetDialog, private val kind: Int) : () -> Unit {
    override fun invoke() = sheet.e0()
}

/** The sheet's list actions over the shown habits ([kind] 0: the previous habit, 1: the next). */
class HabitListAction(private val sheet: HabitSheetDialog, private val habits: List<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val selected = sheet.habitListModel.value.selectedIndexFlow
        val last = (habits.size - 1).coerceAtLeast(0)
        selected.value = if (kind == 0) (selected.value - 1).coerceAtLeast(0) else (selected.value + 1).coerceAtMost(last)
    }
}

/** The sheet's widgets in their compiled call form. */
object HabitSheetViews {
    /** The shown [habits] with [selectedIndex] marked; the bar offers previous, next, the filter and close. */
    @Suppress("UNUSED_PARAMETER")
    fun HabitSheet(
        modifier: Modifier?, habits: List<Any?>, selectedIndex: Int, modeFlow: StateFlow<Int>, onClose: () -> Unit,
        onPrevious: () -> Unit, onNext: () -> Unit, onFilter: () -> Unit, composer: Composer, changed: Int,
    ) {
        composer.compose {
            Column((modifier ?: Modifier).fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)).padding(16.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    listOf(R.string.habit_sheet_previous to onPrevious, R.string.habit_sheet_next to onNext,
                        R.string.habit_sheet_filter to onFilter, R.string.habit_sheet_close to onClose).forEach { (label, action) ->
                        Text(androidx.compose.ui.res.stringResource(label), Modifier.noRippleClickable(onClick = action).padding(8.dp),
                            style = AppTextStyles.button.copy(fontSize = 14.sp, color = Color(0xFF7E4CEE)))
                    }
                }
                LazyColumn {
                    itemsIndexed(habits) { index, item ->
                        Text(
                            (item as Habit).habit.name,
                            Modifier.fillMaxWidth().padding(vertical = 4.dp)
                                .background(if (index == selectedIndex) Color(0x227E4CEE) else Color.Transparent, RoundedCornerShape(12.dp))
                                .padding(12.dp),
                            style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color(0xFF16161A)),
                        )
                    }
                }
            }
        }
    }
}

