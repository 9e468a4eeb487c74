package app.sharing

import android.content.res.Resources

/** Size of a shared image. */
object ShareDimensions {
    /** The screen's width in pixels, the width of the sharing screen's picture. */
    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels
}
