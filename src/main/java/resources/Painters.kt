package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.compose

/** painterResource(id) in its compiled form (id, changed flags, composer). */
object Painters {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }

    @JvmStatic
    fun painter(id: Int, changed: Int, composer: Composer): Painter = painterResource(id, changed, composer)
}
