package app.config

import android.content.res.Resources

/** Layout facts of the device the pages adapt to. */
object LayoutConfig {
    /** Whether the system's navigation bar is tall (a button bar, over 24dp) rather than a gesture bar. */
    val largeBottomInset: Boolean by lazy {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        id != 0 && res.getDimensionPixelSize(id) > 24 * res.displayMetrics.density
    }
}
