// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 15, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
@file:Suppress("ClassName")

package S

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** The first argument object of [A_2.a] (its type is known only by this name). */
class O_2

/** The second argument object of [A_2.a]. */
class F_2

/** An R8 bag of composables; a is called by ContentLambda case 15. */
object A_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(onAction: () -> Unit, modifier: Modifier, first: O_2, second: F_2, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}
