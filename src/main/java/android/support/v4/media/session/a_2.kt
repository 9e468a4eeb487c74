package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handlers.CalendarConfig
import app.lambdas.SkuInfoWrapper
import java.time.LocalDate

@Suppress("FunctionName")
object a_2 {
    /** AppUtils.MonthRangeCalendar under its compiled name (ComposeBlock; its restart lambda ParamsLambda kind 0). */
    @JvmStatic
    fun a(
        modifier: Modifier, selected: LocalDate, calendar: CalendarConfig?, range: Pair<*, *>?, onMonthChange: Function1<Any?, Unit>,
        onDateClick: Function2<Any?, Any?, Unit>?, composer: Composer, changed: Int, defaults: Int,
    ) = AppUtils.MonthRangeCalendar(modifier, selected, calendar!!, range as Pair<LocalDate, LocalDate>?, onMonthChange, onDateClick, composer, changed, defaults)

    /** SkuOptionItem (AppUtils.8.1.kt) for its compiled restart lambda (ParamsLambda kind 1). */
    @JvmStatic
    fun v(
        modifier: Modifier, skuWrapper: SkuInfoWrapper, label: String, onClick: () -> Unit, onSecondary: () -> Unit,
        onThird: () -> Unit, composer: Composer, changed: Int, changed1: Int,
    ) = SkuOptionItem(modifier, skuWrapper, label, onClick, onSecondary, onThird, composer, changed, changed1)
}
