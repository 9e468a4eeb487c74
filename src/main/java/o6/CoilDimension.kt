@file:Suppress("ClassName")

package o6

import app.compose.compose
import androidx.compose.ui.Modifier
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import coil.size.Dimension

/**
 * An R8 bag holding two unrelated things: Coil's Dimension as the compiled size code holds it
 * ([dimension]; see m5) and, in the companion, the click modifiers of the compiled screens.
 */
class c_2(@JvmField val dimension: Dimension) {
    companion object {
        /**
         * Modifier.noRippleClickable(enabled, onClick); a set bit of [defaults] (1) keeps enabled at
         * its default, true.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun D(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
            modifier.noRippleClickable(enabled = defaults and 1 != 0 || enabled, onClick = onClick as () -> Unit)

        /**
         * Modifier.buttonClickable(enabled, onClick); a set bit of [defaults] (1) keeps enabled at its
         * default, true.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun C(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
            modifier.buttonClickable(enabled = defaults and 1 != 0 || enabled, onClick = onClick as () -> Unit)

        /**
         * The title bar's action text click: Modifier.noRippleClickable(enabled, onClick); a set bit of
         * [defaults] (1) keeps enabled at its default, true.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun A(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
            modifier.noRippleClickable(enabled = defaults and 1 != 0 || enabled, onClick = onClick as () -> Unit)

        /**
         * The compiled call of a composable that the restart branch ContentLambda 26 re-runs; nothing
         * in the first commit shows its content or creates that branch, so it lays out its modifier only.
         */
        @JvmStatic
        fun g(modifier: Modifier, config: config.AppConfig, onFirst: () -> Unit, onSecond: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
            composer.compose { androidx.compose.foundation.layout.Box(modifier) }
    }
}
