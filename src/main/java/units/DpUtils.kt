package units

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import app.screen.ScreenUtils

/** px/dp conversions of the lowered composables (values in dp as plain floats). */
object DpUtils {
    /** [px] in dp at the composition's density. */
    @JvmStatic
    fun pxToDp(px: Int, composer: Composer): Float = px / composer.consume(LocalDensity).density

    @JvmStatic
    fun pxToDpFloat(px: Float, composer: Composer): Float = px / composer.consume(LocalDensity).density

    /** [dp] in px at the screen's density (outside a composition). */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** A dense, tall screen (ScreenUtils.isLargeScreen). */
    @JvmStatic
    fun isLargeScreen(): Boolean = ScreenUtils.isLargeScreen()
}
