/*
 * A callable that, when run, either stops or deletes the given habit through
 * HabitRoutineRepository, logs the success to Crashlytics and analytics, and then dismisses the
 * dialog fragment. The mode picks the branch. A null habit skips all repository work and logging,
 * but the fragment is still dismissed.
 */
package ui.habit.delete

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsHelper
import androidx.compose.runtime.MutableState
import app.habit3.HabitRoutineRepository
import app.logging.EventMessages
import life.enerjoy.alarm.schedule.db.RoomHabit
import events.ParamMaps as MapHelpers

/**
 * Mode 0 stops the habit, any other mode deletes it.
 */
class HabitDeleteAction(
    private val habit: RoomHabit?,
    private val fragment: HabitDeleteFragment,
    private val visibleState: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 takes the stop branch, and any other value, such as 1 or -1, takes the delete
        // branch.
        when (mode) {
            0 -> {
                if (habit != null) {
                    visibleState.value = false
                    HabitRoutineRepository.stopHabit(habit)

                    val params = MapHelpers.singleParam("title", habit.name, "Task_Stop_Success", "name")
                    val message = EventMessages.compose("Task_Stop_Success", "event: ", "Task_Stop_Success", "message", params)
                    FirebaseCrashlytics.getInstance().a.b(message)
                    AnalyticsHelper.logEvent("routine_delete_success")
                }
                fragment.dismiss()
            }
            else -> {
                if (habit != null) {
                    val habitId = habit.habitID
                    visibleState.value = true
                    // The reminder is removed first, then the habit row, then its records, and
                    // listeners are notified only after all three are done.
                    HabitRoutineRepository.deleteReminder(habitId, false)
                    HabitRoutineRepository.database.taskRepository.deleteHabitRow(habitId)
                    HabitRoutineRepository.database.taskRepository.deleteRecordsByHabitId(habitId)
                    HabitRoutineRepository.notifyDataChanged()

                    val params = MapHelpers.singleParam("title", habit.name, "Task_Delete_Success", "name")
                    val message = EventMessages.compose("Task_Delete_Success", "event: ", "Task_Delete_Success", "message", params)
                    FirebaseCrashlytics.getInstance().a.b(message)
                    AnalyticsHelper.logEvent("routine_delete_success")
                }
                fragment.dismiss()
            }
        }
    }
}
