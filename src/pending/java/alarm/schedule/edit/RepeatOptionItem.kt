/*
 * Renders the "no selection" row of a repeat-option list. It shows a titled option that clears the
 * selection when clicked, and a checkbox row whose padding and color reflect whether the current
 * choice counts as empty.
 */
package alarm.schedule.edit

import app.billing6.AppHelpers
import app.timepicker.PickerComponentsKt
import app.compose.ComposeLambda
import app.compose.SelectableOption
import app.compose.ColorScheme
import app.core2.s_2

class RepeatOptionItem(
    val selected: SelectableOption?,
    val allowEmpty: Boolean,
    val options: List<SelectableOption>,
    val onSelect: (SelectableOption?) -> Unit,
    val colors: ColorScheme,
) : ComposeLambda {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as s_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The choice counts as empty when nothing is selected and allowEmpty is set, or when
            // the selection equals the first option. With options [A, B] and A selected this is
            // true. With an empty list it is false unless selected is null and allowEmpty is set.
            val isEmptySelection =
                (selected == null && allowEmpty) || (options.getOrNull(0) == selected && selected != null)
            val title = C1.a_2.O(2131953255, composer)
            // Remembered click action, recreated when the callback changes
            var onClick = composer.P()
            if (composer.f(onSelect) || onClick === n0.m_2.a) {
                onClick = { onSelect(null) }
                composer.n0(onClick)
            }
            // Here the option is marked checked only for the null-with-allowEmpty case, while the
            // checkbox row below also treats the first option as empty.
            EditScreens.option(null, title, selected == null && allowEmpty, false, false, onClick as () -> Unit, null, null, colors.palette().accent, composer, 3072, 209)
            PickerComponentsKt.checkBoxRow(AppHelpers.safePaddingSymmetric(A0.o_2.a, if (isEmptySelection) 0f else 20f, 0f, 2), false, if (isEmptySelection) colors.palette().accent else H0.u.c(0.05f, H0.u.b), composer, 0, 2)
        } else {
            composer.V()
        }
    }
}
