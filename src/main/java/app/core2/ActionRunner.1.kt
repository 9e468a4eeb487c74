/*
 * Wraps three untyped arguments and an action number in a no-argument function, and invoke casts
 * the arguments to the types the action needs before running it. Action 5 toggles select-all over
 * a Compose snapshot list of habit ids. Any other number throws IllegalStateException.
 */
package app.core2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import habit.model.HabitItemData
import app.util.Helpers
import life.enerjoy.alarm.schedule.db.id

private typealias SelectionList = androidx.compose.runtime.snapshots.SnapshotStateList<Long>

class ActionRunner(val first: Any?, val second: Any?, val third: Any?, val action: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (action) {
            5 -> {
                val selection = first as SelectionList
                val selectAll = second as androidx.compose.runtime.MutableState<Any?>
                val items = third as androidx.compose.runtime.State<*>
                // A true flag means the next click selects everything. The list is cleared first
                // so ids are not doubled, then filled with every item's habit id, so items with
                // ids 4, 7 and 9 give [4, 7, 9]. A false flag only empties the list, and the flip
                // afterwards makes clicks alternate.
                if (selectAll.value as Boolean) {
                    val message = Helpers.formatEvent(
                        "Manage_Selectall_Clicked", "event: ", "Manage_Selectall_Clicked", "message", null
                    )
                    FirebaseCrashlytics.getInstance().a.b(message)
                    selection.clear()
                    val value = items.value as List<*>
                    val list = value.map { (it as HabitItemData).habit.id }
                    selection.addAll(list)
                } else {
                    selection.clear()
                }
                selectAll.value = !(selectAll.value as Boolean)
                return Unit
            }

            // The other actions' bodies need names the first commit lacks; they wait in src/pending (same path).
            else -> throw IllegalStateException("ActionRunner action $action is not in the build")
        }
    }
}
