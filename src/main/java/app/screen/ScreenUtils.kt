package app.screen

import app.context.AppContext

/**
 * Screen size checks for layouts that leave more room on large phones.
 */
object ScreenUtils {

    /**
     * A dense (at least 2.6) screen at least 1080 pixels high: density 2.75 with 2400 pixels
     * passes, density 2.0 fails whatever the height.
     */
    @JvmStatic
    fun isLargeScreen(): Boolean {
        val metrics = AppContext.getMainContext().resources.displayMetrics
        return metrics.density >= 2.6f && metrics.heightPixels >= 1080
    }
}
