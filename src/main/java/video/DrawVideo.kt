// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 4, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
package video

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import life.enerjoy.alarm.routine.data.configs.Video

/** The card of [video]; [onPlay] and [onClose] are its callbacks. */
@Suppress("UNUSED_PARAMETER")
fun DrawVideo(modifier: Modifier, video: Video, onPlay: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) {
    composer.compose { Box(modifier) }
}
