/*
 * Routes a single argument to one of three handlers chosen by variant. The first forwards a habit
 * to the callback and writes an edit-click message to the app logger. The second forwards a scaled
 * time. The last reserves the next snapshot id and wraps it, with the callback, into a
 * ReadSnapshot.
 */
package alarm.habit.edit

import habit.model.HabitItemData
import kotlin.jvm.functions.Function1
import app.util2.AppUtils
import outline.Outlines
import snapshots.ReadSnapshot
import snapshots.SnapshotIds
import snapshots.SnapshotRegistry

class ActionHandler(val variant: Int, val callback: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                onEditClicked(callback, p1 as HabitItemData)
            }
            1 -> {
                // Any Number is accepted here and widened to Long before it is scaled.
                onStartTimeChanged(callback, (p1 as Number).toLong())
            }
            else -> {
                takeSnapshot(callback, p1 as SnapshotIds)
            }
        }
    }

    private val onEditClicked : (callback: Function1<Any?, Any?>, data: HabitItemData) -> Unit = { callback, data ->
        callback.invoke(data)
        val message = Outlines.eventMessage(
            "Mainpage_Habit_Edit_Clicked", "event: ", "Mainpage_Habit_Edit_Clicked", "message", null
        )
        AppUtils.logger().output.write(message)
    }

    /**
     * Integer division truncates: 2_500_000 reaches the callback as 2, and any value below
     * 1_000_000 reaches it as 0.
     */
    private val onStartTimeChanged : (callback: Function1<Any?, Any?>, time: Long) -> Any? = { callback, time ->
        callback(time / 1_000_000L)
    }

    // Hands out the next snapshot id under the registry lock.
    private val takeSnapshot : (callback: Function1<Any?, Any?>, invalid: SnapshotIds) -> Any? = { callback, invalid ->
        val id = synchronized(SnapshotRegistry.lock) {
            // The value before the increment is the one used, so with nextId at 7 this call gets 7
            // and leaves 8 for the next caller.
            val current = SnapshotRegistry.nextId
            SnapshotRegistry.nextId = 1 + current
            current
        }
        ReadSnapshot(id, invalid, callback)
    }
}
