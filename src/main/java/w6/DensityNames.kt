package w6

import androidx.compose.runtime.Composer
import app.compose.compose

/** Unit helpers of the compiled code. */
object DpUnits {
    /** [px] pixels in dp (app.ui.pxToDp), as the compiled Dp value. */
    @JvmStatic
    fun pxToDp(px: Int, composer: Composer): Float = composer.compose { app.ui.pxToDp(px.toFloat()) }.value

    /** [value] dp scaled to the screen width (app.ui.dimens.scaledDp), as the compiled Dp value. */
    @JvmStatic
    fun scaledDp(value: Int, changed: Int, defaults: Int, composer: Composer): Float = composer.compose { app.ui.dimens.scaledDp(value) }.value
}
