package android.support.v4.media.session

import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.glance.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handlers.CalendarConfig
import app.lambdas.SkuInfoWrapper
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Room's DBUtil functions under the short names the compiled DAO and open-delegate code calls:
 * I runs a block on a connection of the database (blocking), J the same from a suspend function,
 * B drops FTS sync triggers after the tables are created.
 */
@Suppress("FunctionName")
object a_2 {
    @JvmStatic
    fun <R> I(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)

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

    @JvmStatic
    fun B(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    /** GlanceModifier.fillMaxSize() (the compiled Glance tree code). */
    @JvmStatic
    fun D(modifier: androidx.glance.GlanceModifier): androidx.glance.GlanceModifier =
        modifier.fillMaxSize()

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
