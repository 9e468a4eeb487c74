package calendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A scrolling list of month calendars (see [CalendarAdapter]). */
class CalendarView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : RecyclerView(context, attrs) {
        private val calendarAdapter = CalendarAdapter()

        init {
            layoutManager = LinearLayoutManager(context)
            setAdapter(calendarAdapter)
        }

        override fun getAdapter(): CalendarAdapter = calendarAdapter
    }
