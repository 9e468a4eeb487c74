package calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date

/**
 * The months of a [CalendarView], one page per entry of [dates]. Days outside [range] are dimmed
 * and cannot be picked; [highlights] marks days by their time (2 a single day, 6 the first day of
 * a run, 5 a day inside it, 7 its last day); [dayCounts] puts a count under a day. Changes show on
 * [refresh] (and each setter refreshes at once while [notifyOnChange]).
 */
class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.MonthHolder>() {
    var notifyOnChange: Boolean = true

    var decorator: CalendarDecorator = CalendarDecorator(CalendarDateFormatter(0xFF4A90E2.toInt(), 0x1F7F), 3)
        set(value) {
            field = value
            if (notifyOnChange) refresh()
        }

    var range: android.util.Pair<Date?, Date?> = android.util.Pair(null, null)
        set(value) {
            field = value
            if (notifyOnChange) refresh()
        }

    val dates = ArrayList<Date>()
    val highlights = HashMap<Long, Int>()
    val dayCounts = HashMap<Long, Int>()

    /** Called with the day the user taps (inside [range]). */
    var onDaySelected: ((Date) -> Unit)? = null

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder = MonthHolder(MonthView(parent.context, this))

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        holder.view.month = dates[position]
        holder.view.requestLayout()
        holder.view.invalidate()
    }

    /** The marker of [day] (a highlight key on the same date), or 0. */
    internal fun markerOf(day: Calendar): Int = markerIn(highlights, day) ?: 0

    internal fun countOf(day: Calendar): Int? = markerIn(dayCounts, day)

    private fun markerIn(map: Map<Long, Int>, day: Calendar): Int? {
        val probe = Calendar.getInstance()
        for ((time, value) in map) {
            probe.timeInMillis = time
            if (probe.get(Calendar.YEAR) == day.get(Calendar.YEAR) && probe.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return value
            }
        }
        return null
    }

    internal fun inRange(day: Calendar): Boolean {
        val time = day.timeInMillis
        val start = range.first
        val end = range.second
        return (start == null || time >= startOfDay(start)) && (end == null || time <= startOfDay(end))
    }

    private fun startOfDay(date: Date): Long =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    class MonthHolder(val view: MonthView) : RecyclerView.ViewHolder(view)

    /** One month: title, weekday header and a week row per line, drawn on a canvas. */
    class MonthView(context: Context, private val adapter: CalendarAdapter) : View(context) {
        var month: Date = Date()

        private val density = context.resources.displayMetrics.density
        private val cellHeight = 44 * density
        private val titleHeight = 40 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = RectF()

        init {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        private fun firstDay(): Calendar =
            Calendar.getInstance().apply {
                time = month
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

        private fun weeks(): Int {
            val first = firstDay()
            val leading = first.get(Calendar.DAY_OF_WEEK) - 1
            return (leading + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, (titleHeight * 2 + cellHeight * weeks()).toInt())
        }

        override fun onDraw(canvas: Canvas) {
            val formatter = adapter.decorator.formatter
            val cellWidth = width / 7f
            paint.color = 0xFF16161A.toInt()
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = 16 * density
            if (formatter.shows(0)) canvas.drawText(formatter.monthTitle(month), width / 2f, titleHeight * 0.7f, paint)
            paint.textSize = 12 * density
            if (formatter.shows(1)) {
                val names = java.text.DateFormatSymbols.getInstance().shortWeekdays
                for (i in 0 until 7) canvas.drawText(names[i + 1], cellWidth * (i + 0.5f), titleHeight * 1.7f, paint)
            }
            val day = firstDay()
            val leading = day.get(Calendar.DAY_OF_WEEK) - 1
            val days = day.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (d in 1..days) {
                day.set(Calendar.DAY_OF_MONTH, d)
                val index = leading + d - 1
                val left = cellWidth * (index % 7)
                val top = titleHeight * 2 + cellHeight * (index / 7)
                val marker = adapter.markerOf(day)
                if (marker != 0) {
                    paint.color = formatter.color
                    val inset = 4 * density
                    rect.set(left, top + inset, left + cellWidth, top + cellHeight - inset)
                    when (marker) {
                        6 -> rect.left += cellWidth / 2 - (cellHeight / 2 - inset)
                        7 -> rect.right -= cellWidth / 2 - (cellHeight / 2 - inset)
                        2 -> rect.inset(cellWidth / 2 - (cellHeight / 2 - inset), 0f)
                    }
                    val radius = if (marker == 5) 0f else cellHeight / 2
                    canvas.drawRoundRect(rect, radius, radius, paint)
                }
                paint.textSize = 14 * density
                paint.color = when {
                    marker != 0 -> 0xFFFFFFFF.toInt()
                    adapter.inRange(day) -> 0xFF16161A.toInt()
                    else -> 0x4016161A
                }
                canvas.drawText(d.toString(), left + cellWidth / 2, top + cellHeight / 2 + 5 * density, paint)
                val count = adapter.countOf(day)
                if (count != null && formatter.shows(2)) {
                    paint.textSize = 9 * density
                    canvas.drawText(count.toString(), left + cellWidth / 2, top + cellHeight - 6 * density, paint)
                }
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) return true
            if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(event)
            val row = ((event.y - titleHeight * 2) / cellHeight).toInt()
            val column = (event.x / (width / 7f)).toInt()
            if (event.y < titleHeight * 2 || column !in 0..6) return true
            val day = firstDay()
            val d = row * 7 + column - (day.get(Calendar.DAY_OF_WEEK) - 1) + 1
            if (d in 1..day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day.set(Calendar.DAY_OF_MONTH, d)
                if (adapter.inRange(day)) {
                    adapter.onDaySelected?.invoke(day.time)
                    performClick()
                }
            }
            return true
        }

        override fun performClick(): Boolean = super.performClick()
    }
}
