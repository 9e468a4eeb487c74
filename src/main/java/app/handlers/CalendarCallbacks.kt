package app.handlers

import android.support.v4.media.session.AppUtils
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import java.time.LocalDate

/** The day grid's tap (kind 0): a tap on a clickable day hands [onDayClick] the date; other days do nothing. */
class CalendarCallbackWrapper(private val kind: Int, private val onDayClick: Function2<Any?, Any?, Unit>?) : (Any?, Any?) -> Unit {
    override fun invoke(enabled: Any?, date: Any?) {
        if (enabled == true) onDayClick?.invoke(date, enabled)
    }
}

/** A day label's tap: [onClick] gets whether the day is clickable. */
class DayClickHandler(private val onClick: Function1<Any?, Unit>?, private val enabled: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(enabled)
    }
}

/**
 * The cells of a month's day grid: [leadingBlanks] empty cells before the first day, then one
 * AppUtils.DayLabel a day, drawn as the day's DayConfig in [config] says (the first whose day
 * matches; the default content, not clickable, otherwise). A tap hands [onDayClick] whether the
 * day is clickable and its date (what pending app/handlers/CalendarContent kind 0 draws per day).
 */
class MonthGridBuilder(
    private val config: CalendarConfig,
    private val date: LocalDate,
    private val leadingBlanks: Int,
    private val lengthOfMonth: Int,
    private val onDayClick: Function2<Any?, Any?, Unit>?,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(leadingBlanks) { AppUtils.SpacerComposable() }
        scope.items((1..lengthOfMonth).map { date.withDayOfMonth(it) }) { day ->
            val dayState = config.dayConfigs.find { it.day == day.dayOfMonth }
            AppUtils.DayLabel(
                null, day.dayOfMonth, dayState?.content ?: config.defaultContent, dayState?.clickable ?: false,
                { enabled -> onDayClick?.invoke(enabled, day) }, androidx.compose.runtime.currentComposer, 0,
            )
        }
    }
}
