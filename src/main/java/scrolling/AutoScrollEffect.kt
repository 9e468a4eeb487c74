package scrolling

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls a row on by itself, slowly and for as long as it is shown ([kind] 0). */
class AutoScrollEffect(
    private val listState: LazyListState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            listState.animateScrollBy(200f, tween(durationMillis = 4000, easing = LinearEasing))
        }
    }
}
