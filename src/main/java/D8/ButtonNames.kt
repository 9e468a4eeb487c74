@file:Suppress("ClassName")

package D8

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose

/** The app's compiled composables; [loadingButton] is the loading button (ContentLambda case 22). */
object Buttons {
    /**
     * A button showing [text], or a progress indicator while [loading]; [color] is its background in the
     * packed form (bit 4 of [defaults] leaves the default colour).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun loadingButton(
        modifier: Modifier, text: String, color: Long, loading: Boolean, enabled: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose {
            val colors = if (defaults and 4 != 0) {
                ButtonDefaults.buttonColors()
            } else {
                ButtonDefaults.buttonColors(backgroundColor = Color(color.toULong()))
            }
            Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
                if (loading) CircularProgressIndicator() else Text(text)
            }
        }
    }
}
