@file:Suppress("ClassName")

package Gg

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** DraggableSheet's extended-content flag (kind 4): shown while the row is slid left from rest. */
class SheetExtendedFlag(private val dragOffset: Animatable<Float, AnimationVector1D>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = dragOffset.value < 0f
}

/** DraggableSheet's effect on the revealed flag (kind 3): tells [onProgress] whether the row is revealed. */
class SheetProgressEffect(
    private val onProgress: Function1<Any?, Unit>,
    private val progress: State<Any?>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onProgress(progress.value)
    }
}
