package effects

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * The AI reply card's effect keyed on its text height (kind 21, [completion] unused): when the
 * measured [height] differs from the [lastHeight] seen before, it is stored and [onChange] runs
 * (the chat list scrolls to the growing reply).
 */
class SuspendBlock(
    private val onChange: Function0<*>,
    private val height: MutableIntState,
    private val lastHeight: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (height.intValue != lastHeight.intValue) {
            lastHeight.intValue = height.intValue
            onChange()
        }
    }
}
