/*
 * A header view that steps a week or month range by an offset counted from today and shows that
 * range's label. shiftBy adds its delta to offset and rebuilds the label from the current date. It
 * notifies the listener only when the delta is non-zero, so shiftBy(0) just refreshes the label.
 * updateArrows reads hasPrevious and hasNext, which the caller sets.
 */
package app.calendar

import A5.e_2
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.DateUtils
import binding.IconsBinding
import java.util.Calendar
import java.util.Date

class CalendarNavigatorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    var binding: IconsBinding? = null
    var mode: Int = 0
    var hasPrevious: Boolean = false
    var hasNext: Boolean = false
    var onOffsetChanged: ((Int) -> Unit)? = null
    var offset = 0

    /**
     * Only hides and unclicks arrows: true acts on the left arrow, false on the right. Arrows are
     * shown again only at the end of updateArrows.
     */
    fun setArrowsEnabled(left: Boolean) {
        if (left) {
            binding?.leftIcon?.alpha = 0.0f
            binding?.leftIcon?.isClickable = false
        } else {
            binding?.rightIcon?.alpha = 0.0f
            binding?.rightIcon?.isClickable = false
        }
    }

    fun updateArrows() {
        // At offset 0, a missing previous range hides the right arrow and a missing next range
        // hides the left one. When both are missing, only the right arrow is hidden because of the
        // early return. At any other offset, both arrows show.
        if (offset == 0 && !hasPrevious) {
            setArrowsEnabled(false)
            return
        }
        if (offset == 0 && !hasNext) {
            setArrowsEnabled(true)
            return
        }
        binding?.leftIcon?.alpha = 1.0f
        binding?.leftIcon?.isClickable = true
        binding?.rightIcon?.alpha = 1.0f
        binding?.rightIcon?.isClickable = true
    }

    fun shiftBy(delta: Int) {
        offset += delta
        if (mode == 0) {
            val dates = arrayOfNulls<Date>(2)
            val calendar = Calendar.getInstance()
            // Moves offset weeks, so an offset of -2 goes 14 days back. It then snaps to
            // Calendar.SUNDAY of that week at midnight; which Sunday is picked depends on the
            // locale's first day of the week, and milliseconds are left as they are.
            calendar.add(Calendar.DATE, offset * 7)
            calendar.set(Calendar.DAY_OF_WEEK, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            dates[0] = calendar.time
            // Six days past the start gives the last day of the same seven-day range.
            calendar.add(Calendar.DAY_OF_WEEK, 6)
            dates[1] = calendar.time
            val text = e_2.i(
                DateUtils.formatDate("MMM d, yyyy", dates[0]!!),
                " - ",
                DateUtils.formatDate("MMM d, yyyy", dates[1]!!)
            )
            binding?.labelView?.text = text
        } else if (mode == 1) {
            val calendar = Calendar.getInstance()
            // In month mode, offset counts whole months from the current one.
            calendar.add(Calendar.MONTH, offset)
            val text = DateUtils.formatDate("MMM, yyyy", calendar.time)
            binding?.labelView?.text = text
        }
        // Listeners are not told about zero-delta refreshes.
        if (delta != 0) {
            onOffsetChanged?.invoke(offset)
        }
    }
}
