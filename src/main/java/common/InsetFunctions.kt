package common

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.layout.BoxScope

/** The system bar insets of a screen, in dp. */
class Insets(val top: Float, val bottom: Float)

object InsetFunctions {
    /** The status bar (top) and navigation bar (bottom) heights the screen in [scope] lays out under. */
    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @Suppress("UNUSED_PARAMETER")
    fun paddingOf(scope: BoxScope): Insets {
        val resources = Resources.getSystem()
        fun heightOf(name: String): Float {
            val id = resources.getIdentifier(name, "dimen", "android")
            return if (id == 0) 0f else resources.getDimensionPixelSize(id) / resources.displayMetrics.density
        }
        return Insets(heightOf("status_bar_height"), heightOf("navigation_bar_height"))
    }
}
