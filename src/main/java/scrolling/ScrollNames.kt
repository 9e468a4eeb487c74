package scrolling

/** A layout axis. */
enum class Axis { Vertical, Horizontal }

/** A handle of a scroll in progress. */
class ScrollHandle

/** Dispatches a scroll step and returns what was consumed. */
fun interface ScrollDispatcher {
    fun dispatchScroll(handle: ScrollHandle?, delta: Float): Float
}

/** Scroll arithmetic. */
object ScrollMath {
    /** Whether [value] is below half a pixel. */
    @JvmStatic
    fun isNegligible(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}

/** A smooth scroller that stops with the target item centred in the list (LinearCenterLayoutManager). */
class CenterSmoothScroller(
    @Suppress("unused") private val layoutManager: androidx.recyclerview.widget.LinearLayoutManager,
    context: android.content.Context,
) : androidx.recyclerview.widget.LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
