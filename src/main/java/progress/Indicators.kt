package progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose

/** Progress indicators in their compiled call form. */
object Indicators {
    /** A circular spinner in [color] ([changed], [defaults]: compiled flags). */
    @Suppress("UNUSED_PARAMETER")
    fun spinner(modifier: Modifier, color: Color, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { CircularProgressIndicator(modifier = modifier, color = color) }
}
