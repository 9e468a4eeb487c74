@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package he

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timepicker.WeekdaySelector
import androidx.compose.runtime.updateChangedFlags

/** WeekdaySelector's restart. */
class WeekdaySelectorRestart(
    private val modifier: Modifier,
    private val labels: List<String>,
    private val selectedColor: Long,
    private val selectedDays: List<Int>,
    private val onToggle: Function1<Any?, Unit>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) =
        WeekdaySelector(modifier, labels, selectedColor, selectedDays, onToggle, composer, updateChangedFlags(changed or 1))
}
