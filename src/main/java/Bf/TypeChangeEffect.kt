@file:Suppress("ClassName")

package Bf

import androidx.compose.runtime.MutableState
import editing.RepeatUnit
import kotlinx.coroutines.CoroutineScope

/**
 * TypeValuePicker's effect (kind 7), keyed on the type: when the type differs from the one in
 * [typeState], it is stored there and the amount is kept within the new type's range; a changed
 * amount is reported to [onChange].
 */
class TypeChangeEffect(
    private val type: RepeatUnit,
    private val onChange: Function1<Any?, Unit>,
    private val unitLabel: String,
    private val typeState: MutableState<Any?>,
    private val amountState: MutableState<Any?>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (typeState.value == type) return
        typeState.value = type
        val amount = (amountState.value as Number).toInt()
        val kept = amount.coerceIn(1, type.maxInterval)
        if (kept != amount) {
            amountState.value = kept
            onChange(kept)
        }
    }
}
