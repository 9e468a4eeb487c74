@file:Suppress("ClassName")

package Af

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** WheelPicker's effect on its columns (kind 16): raises the flag that makes the view take the new columns. */
class NewColumnsEffect(
    private val newColumnsState: MutableState<Any?>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        newColumnsState.value = true
    }
}
