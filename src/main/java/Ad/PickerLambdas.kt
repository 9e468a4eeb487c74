@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "UNCHECKED_CAST")

package Ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.timepicker.ExpandableRow
import androidx.compose.runtime.updateChangedFlags

/**
 * Picker callbacks: kind 26 passes a segment's label on to [onSelect]; kind 27 is LevelPicker's wheel
 * callback, which passes the middle column's level.
 */
class PickerSelection(private val kind: Int, private val onSelect: Function1<Any?, Unit>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            27 -> {
                val level = (p1 as List<*>).getOrNull(1)?.toString()?.trim()?.toIntOrNull() ?: return
                onSelect(level)
            }
            else -> onSelect(p1)
        }
    }
}

/** ExpandableRow's restart. */
class ExpandableRowRestart(
    private val title: String,
    private val value: String,
    private val onClick: Function1<Any?, Unit>,
    private val content: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) = ExpandableRow(title, value, onClick, content, composer, updateChangedFlags(changed or 1))
}
