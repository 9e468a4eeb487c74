@file:Suppress("ClassName")

package o6

import app.compose.compose
import androidx.compose.ui.Modifier
import coil.size.Dimension

/**
 * An R8 bag holding two unrelated things: Coil's Dimension as the compiled size code holds it
 * ([dimension]; see m5) and, in the companion, a composable call of the compiled screens.
 */
class c_2(@JvmField val dimension: Dimension) {
    companion object {
        /**
         * The compiled call of a composable that the restart branch ContentLambda 26 re-runs; nothing
         * in the first commit shows its content or creates that branch, so it lays out its modifier only.
         */
        @JvmStatic
        fun g(modifier: Modifier, config: config.AppConfig, onFirst: () -> Unit, onSecond: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
            composer.compose { androidx.compose.foundation.layout.Box(modifier) }
    }
}
