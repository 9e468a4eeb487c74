package imageres

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.compose

/** painterResource in its compiled form: drawable [id], changed flags, composer. */
object PainterResources {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun load(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }
}
