@file:Suppress("ClassName")

package w6

import androidx.compose.runtime.Composer
import app.compose.compose
import app.ui.pxToDp

/** Unit helpers of the compiled code (R8 bag `w6.u`). */
object u {
    /** [px] pixels in dp (app.ui.pxToDp), as the compiled Dp value. */
    @JvmStatic
    fun L(px: Int, composer: Composer): Float = composer.compose { pxToDp(px.toFloat()) }.value

    /** [value] dp scaled to the screen width (app.ui.dimens.scaledDp), as the compiled Dp value. */
    @JvmStatic
    fun J(value: Int, changed: Int, defaults: Int, composer: Composer): Float = composer.compose { app.ui.dimens.scaledDp(value) }.value
}
