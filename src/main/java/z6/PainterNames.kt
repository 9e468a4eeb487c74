@file:Suppress("ClassName")

package z6

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.compose

/** ui PainterResources_androidKt under its R8 name. */
object f_2 {
    /** painterResource(id) */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun V(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }
}
