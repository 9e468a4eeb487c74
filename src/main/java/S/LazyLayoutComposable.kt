// Restart entry of Compose foundation's LazyLayout(itemProvider, modifier, prefetchState, measurePolicy): only its
// compiled restart lambda (app.ui.callbacks.ContentLambda case 15, which nothing constructs) calls it. It lays out
// nothing but its modifier; written from that one call site.
@file:Suppress("ClassName")

package S

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** The prefetch state argument of [LazyLayoutComposable.lazyLayout]. */
class LazyLayoutPrefetch

/** The measure policy argument of [LazyLayoutComposable.lazyLayout]. */
class LazyLayoutMeasure

/** LazyLayout as ContentLambda case 15 calls it. */
object LazyLayoutComposable {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun lazyLayout(itemProvider: () -> Unit, modifier: Modifier, prefetchState: LazyLayoutPrefetch, measurePolicy: LazyLayoutMeasure, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}
