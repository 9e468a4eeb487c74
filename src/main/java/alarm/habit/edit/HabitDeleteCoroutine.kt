/*
 * Routes a delete request for a habit item by comparing its day index with today's. For today or
 * later, it logs an event, opens a delete dialog keyed by the habit id and reports false. For an
 * earlier day, it passes the item's record to the check callback.
 */
package alarm.habit.edit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.schedule.db.id
import app.logging.EventMessages as LogMessages
import app.util3.DateUtils
import habit.model.HabitItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import ui.habit.delete.HabitDeleteFragment

suspend fun habitDeleteCoroutine(
    item: HabitItemData,
    onResult: (Boolean) -> Unit,
    check: suspend (entity: RoomHabitRecord) -> Boolean
) {
    val dayInt = DateUtils.getTodayIndex()
    if (item.dayInt >= dayInt) {
        val message = LogMessages.compose(
            "Mainpage_Habit_Delete_Clicked", "event: ", "Mainpage_Habit_Delete_Clicked", "message", null
        )
        FirebaseCrashlytics.getInstance().a.b(message)
        val fragment = HabitDeleteFragment()
        fragment.show2(
            bundleOf("habitId" to item.habit.id)
        )
        onResult.invoke(false)
    } else {
        val record = item.record
        if (record == null) {
            onResult.invoke(false)
        } else if (!check.invoke(record)) {
            withContext(Dispatchers.Main) {
                Toasts.showDeleteFailed()
            }
        } else {
            onResult.invoke(true)
        }
    }
}
