package android.support.v4.media.session

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handlers.CalendarConfig
import app.lambdas.SkuInfoWrapper
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Room's DBUtil performSuspending under the short name the compiled DAO code calls: J runs a block
 * on a connection of the database from a suspend function.
 */
@Suppress("FunctionName")
object a_2 {
    /** The caller's declared return type is the block's result type; the compiled blocks are untyped. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> J(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): R =
        performSuspending(db, isReadOnly, inTransaction, block) as R

    /** J in the compiled call form of a suspend lambda's body: its [continuation] first; the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(continuation: Continuation<*>, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        (suspend { performSuspending(db, isReadOnly, inTransaction, block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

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
