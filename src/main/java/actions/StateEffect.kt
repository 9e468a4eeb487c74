package actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Clears a chart's chosen bar ([selectedIndex]) when the span it shows changes ([kind] 13). */
class StateEffect(
    private val selectedIndex: MutableState<Any?>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedIndex.value = null
    }
}

/**
 * The guide page's continue button ([kind] 17): the page's subtitle ([subtitleVisible]) hides and
 * [onContinue] runs ([sellingPoint] is the page's).
 */
class ClickAction(
    private val kind: Int,
    private val sellingPoint: Any?,
    private val onContinue: () -> Unit,
    private val subtitleVisible: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        subtitleVisible.value = false
        onContinue()
    }
}
