// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 16, which nothing constructs) calls it; written from that call site.
package calendar

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** Shows [text]; [decoration] and [style] are the graphics and text-style objects the caller passes (not readable here). */
@Suppress("UNUSED_PARAMETER")
fun StyledText(modifier: Modifier, text: String, decoration: H0.D_2, style: Any, composer: Composer, changed: Int) {
    composer.compose { Text(text, modifier) }
}
