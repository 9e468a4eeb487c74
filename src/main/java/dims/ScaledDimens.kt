package dims

import androidx.compose.runtime.Composer
import app.ui.dimens.ResponsiveSize

/** Design sizes (dp of the 375 dp wide design) scaled to the screen width, as plain dp numbers (app.util4.AppHelpers's video rows). */
object ScaledDimens {
    @JvmStatic
    fun scaled(value: Int, changed: Int, defaults: Int, composer: Composer): Float =
        ResponsiveSize.scaledHeight(value, changed, defaults, composer).value
}
