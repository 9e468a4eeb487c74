@file:Suppress("ClassName", "UNCHECKED_CAST")

package Ae

import androidx.compose.runtime.MutableState

/**
 * TypeValuePicker's wheel callback (kind 5): the wheel reports the shown values of its columns; the
 * second one is the amount, which is stored in [amountState] and passed to [onChange].
 */
class AmountWheelCallback(
    private val onChange: Function1<Any?, Unit>,
    private val amountState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val values = p1 as List<*>
        val amount = values.getOrNull(1)?.toString()?.trim()?.toIntOrNull() ?: return
        amountState.value = amount
        onChange(amount)
    }
}

/** SwitchSettingRow's animated content (kind 18): runs the row's expanded content in the visibility scope. */
class SwitchRowContent(private val content: xb.ComposableLambda3?, private val kind: Int) : xb.ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        content?.invoke(p1, p2, (p3 as Int) and 14)
        return Unit
    }
}
