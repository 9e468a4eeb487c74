package app.ui.dimens

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.compose

/**
 * Sizes of the guide pages scaled from their 375 dp wide design to the screen width, in the compiled
 * call form (composer, changed flags, default mask).
 */
object ResponsiveSize {
    private const val DESIGN_WIDTH = 375f

    private fun scale(composer: Composer): Float = composer.compose { LocalConfiguration.current.screenWidthDp / DESIGN_WIDTH }

    /** A design height [value] scaled to the screen width. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun scaledHeight(value: Int, changed: Int, defaults: Int, composer: Composer): Dp = (value * scale(composer)).dp

    /** A design size [value] scaled to the screen width. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun scaledSize(value: Double, composer: Composer, changed: Int, defaults: Int): Dp = (value.toFloat() * scale(composer)).dp

    /** A width [value] of a [designWidth] wide design scaled to the screen width. */
    @JvmStatic
    fun scaledWidth(value: Float, designWidth: Float, composer: Composer): Dp =
        (value * composer.compose { LocalConfiguration.current.screenWidthDp.toFloat() } / designWidth).dp
}
