@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package bf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timepicker.TypeValuePicker
import editing.RepeatUnit
import androidx.compose.runtime.updateChangedFlags

/** TypeValuePicker's restart (kind 21). */
class TypeValuePickerRestart(
    private val modifier: Modifier,
    private val type: RepeatUnit,
    private val selection: List<Int>,
    private val onChange: Function1<Any?, Unit>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) =
        TypeValuePicker(modifier, type, selection, onChange, composer, updateChangedFlags(changed or 1))
}
