@file:Suppress("ClassName")

package n0

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paging.PageController

/**
 * Merged click lambdas of the compiled screens. Kind 10: the back arrow of a paged
 * flow: the controller goes one page back and the page offset slides back to rest.
 */
class PageBackAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                (first as PageController?)?.back()
                val offset = third as Animatable<*, *>?
                if (offset != null) {
                    (second as CoroutineScope?)?.launch { @Suppress("UNCHECKED_CAST") (offset as Animatable<Float, *>).animateTo(0f) }
                }
            }
        }
    }
}
