@file:Suppress("UNUSED_PARAMETER", "DiscouragedApi", "InternalInsetResource")

package screen

import android.content.res.Resources
import androidx.compose.foundation.layout.BoxScope

/** The system bars of the screen in dp and the layout scale (screen width / 375 dp). */
class ScreenInsets(val topInset: Float, val bottomInset: Float, val scale: Float)

object ScreenMetrics {
    /** The metrics of the screen the box [scope] is laid out on. */
    @JvmStatic
    fun measure(scope: BoxScope): ScreenInsets {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        fun barHeight(name: String): Float {
            val id = resources.getIdentifier(name, "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) / metrics.density else 0f
        }
        return ScreenInsets(barHeight("status_bar_height"), barHeight("navigation_bar_height"), metrics.widthPixels / metrics.density / 375f)
    }
}
