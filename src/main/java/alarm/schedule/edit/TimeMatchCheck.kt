/*
 * Wraps a reminder state as a no-argument Boolean check that compares the reminder's time with a
 * fixed starting time and also requires isAdsorption to be set.
 */
package alarm.schedule.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalTime
import alarm.schedule.repeat.ReminderData

// type 为 0 时比较原时间，否则比较提前 10 分钟的时间，且都要求已开启
class TimeMatchCheck(
        private val initialTime: LocalTime,
        mealReminderState: MutableState<ReminderData>,
        private val type: Int
) : () -> Boolean {
    private val mealReminderState: State<ReminderData> = mealReminderState

    override fun invoke(): Boolean {
        return when (type) {
            // With initialTime 08:00, type 0 matches only 08:00, and every other type value,
            // negatives included, matches only 07:50.
            0 -> mealReminderState.value.time == initialTime && mealReminderState.value.isAdsorption
            else ->
                    mealReminderState.value.time == initialTime.minusMinutes(10L) &&
                            mealReminderState.value.isAdsorption
        }
    }
}
