// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 1, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
package groups

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** A list group labelled [tag]; [onSelect] and [onMore] are its callbacks. */
@Suppress("UNUSED_PARAMETER")
fun listGroupWithTag(modifier: Modifier, tag: String, onSelect: (Any) -> Unit, onMore: () -> Unit, composer: Composer, changed: Int) {
    composer.compose { Box(modifier) }
}
