@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package Dg

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.timepicker.SegmentItem
import androidx.compose.runtime.updateChangedFlags

/** ExpandableRow's header tap (kind 15): flips the expanded state and tells [onClick] the new state. */
class ExpandToggleClick(
    private val onClick: Function1<Any?, Unit>,
    private val expandedState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val expanded = !(expandedState.value as Boolean)
        expandedState.value = expanded
        onClick(expanded)
    }
}

/** SegmentItem's restart (kind 2). */
class SegmentItemRestart(
    private val modifier: Modifier,
    private val label: String,
    private val selectedColor: Long,
    private val selected: Boolean,
    private val onSelect: Function1<Any?, Unit>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) =
        SegmentItem(modifier, label, selectedColor, selected, onSelect, composer, updateChangedFlags(changed or 1))
}
