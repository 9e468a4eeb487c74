package bounds
import androidx.compose.ui.geometry.Rect

/** Gives the rectangle a child wants shown, or null. */
fun interface RectProvider {
    fun rect(): Rect?
}
