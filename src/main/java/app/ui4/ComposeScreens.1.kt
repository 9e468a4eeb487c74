/*
 * Lays out an intro page as a centered column: a full-width image, then a title and a subtitle
 * below it. Each text uses a fixed color, size and style. The whole body is passed as a block to
 * composer.compose.
 */
package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

/** Intro page composables in their compiled call form. */
object ComposeScreens {
    /** An intro page: the image [imageRes] over [title] and [subtitle]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showInfoCard(modifier: Modifier?, imageRes: Int, title: String, subtitle: String, composer: Composer, changed: Int) =
        composer.compose {
            // A null modifier falls back to the empty Modifier, so callers may pass null. The
            // caller's modifiers come first, and full width plus 24dp side padding are added after
            // them.
            Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.fillMaxWidth())
                // The column centers each Text box, while textAlign centers the wrapped lines
                // inside it. Top padding sets the gaps: 24dp above the title and 8dp above the
                // subtitle.
                Text(title, Modifier.padding(top = 24.dp), color = Color(0xFF0E1618), fontSize = 22.sp, textAlign = TextAlign.Center, style = AppTextStyles.title)
                Text(subtitle, Modifier.padding(top = 8.dp), color = Color(0x990E1618), fontSize = 15.sp, textAlign = TextAlign.Center, style = AppTextStyles.body)
            }
        }
}
