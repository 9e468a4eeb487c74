// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 11, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
package export

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** The export lists ([items]) of [state]; [onSelect] gets the chosen entry. */
@Suppress("UNUSED_PARAMETER")
fun SettingsExportLists(modifier: Modifier, state: ExportState, items: List<*>, onSelect: (Any) -> Unit, composer: Composer, changed: Int) {
    composer.compose { Box(modifier) }
}
