@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package android.support.v4.media.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.handlers.CalendarConfig
import app.handlers.MonthConfig
import java.time.LocalDate
import java.time.YearMonth

/** The month calendar as ManageTaskCalendarDialog calls it: [onMonthChange] gets the month to show, [onDateClick] the picked day. */
@Composable
fun monthRangeCalendar(
    modifier: Modifier, monthDate: LocalDate, config: CalendarConfig,
    onMonthChange: (YearMonth) -> Unit, onDateClick: (LocalDate, Any?) -> Unit,
) = AppUtils.MonthRangeCalendar(
    modifier, monthDate, config, null, { onMonthChange(YearMonth.from(it as LocalDate)) },
    { date, flag -> onDateClick(date as LocalDate, flag) }, currentComposer, 0, 8,
)

/** The month header (AppUtils.showMonthHeader) in its compiled call form. */
fun MonthHeader(
    modifier: Modifier, date: LocalDate, config: MonthConfig, isPrevEnabled: Boolean, isNextEnabled: Boolean,
    onChangeDate: Function1<Any?, Unit>, composer: Composer, changed: Int,
) = composer.compose { AppUtils.showMonthHeader(modifier, date, config, isPrevEnabled, isNextEnabled) { onChangeDate(it) } }

/** LazyVerticalGrid in its compiled call form (columns, modifier, …, arrangements, userScrollEnabled, content). */
fun ReorderableColumnWithDefaults(
    columns: GridCells, modifier: Modifier, state: Any?, contentPadding: Any?, verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
    content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
) = composer.compose {
    LazyVerticalGrid(
        columns, modifier, verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement,
        userScrollEnabled = userScrollEnabled, content = content as LazyGridScope.() -> Unit,
    )
}
