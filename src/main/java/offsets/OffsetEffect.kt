package offsets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Spreads a chart's four axis labels over its height ([chartHeight], dp; [kind] 6): at the top, a
 * third, two thirds and the bottom.
 */
class OffsetEffect(
    private val chartHeight: androidx.compose.runtime.MutableFloatState,
    private val top: State<Any?>,
    private val upper: State<Any?>,
    private val lower: State<Any?>,
    private val bottom: State<Any?>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val height = chartHeight.floatValue
        (top as MutableState<Any?>).value = Dp(0f)
        (upper as MutableState<Any?>).value = Dp(height / 3f)
        (lower as MutableState<Any?>).value = Dp(height * 2f / 3f)
        (bottom as MutableState<Any?>).value = Dp(height)
    }
}
