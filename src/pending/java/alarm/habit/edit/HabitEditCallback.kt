/*
 * Reacts to an open or close toggle for one habit by writing that habit's record id, or -1, into a
 * shared CounterState. Variant 0 writes through StateUtils and logs a view event when a habit
 * opens. Other variants write through ManageTaskFragment.updateSelection and log nothing. Only the
 * id currently stored decides whether a close clears the state.
 */
package alarm.habit.edit

import app.util2.AppUtils
import habit.model.HabitItemData
import kotlin.jvm.functions.Function1
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import outline.Outlines
import app.core2.CounterState
import state.StateUtils

class HabitEditCallback(
    val habit: HabitItemData,
    val startTimeState: CounterState,
    val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(variant){
            0 -> {
                if(p1 as Boolean){
                    StateUtils.setLong(startTimeState, habit.record.id)

                    val message = Outlines.eventMessage(
                        "Mainpage_Habit_Edit_Viewed", "event: ", "Mainpage_Habit_Edit_Viewed", "message", null
                    )
                    AppUtils.logger().output.write(message)
                } else {
                    // Closing clears the state only while it still holds this habit's id. Closing
                    // one item therefore never resets another that has since opened.
                    if (startTimeState.getLong() == habit.record.id) {
                        StateUtils.setLong(startTimeState, -1L)
                    }
                }
            } else -> {
            if(p1 as Boolean){
                ManageTaskFragment.updateSelection(startTimeState, habit.record.id)
            } else {
                if (startTimeState.getLong() == habit.record.id) {
                    ManageTaskFragment.updateSelection(startTimeState, -1L)
                }
            }
        }
        }

    }
}
