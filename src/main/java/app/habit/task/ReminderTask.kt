/*
 * ReminderTask is a habit change that carries one reminder setting. save writes it to the
 * repository: it stores a reminder row when the setting is open and deletes the habit's reminder
 * otherwise. toMemoryData and buildChangePair give the in-memory and request-body forms of the
 * same setting. Every method dereferences currentHabit with !!, so a null habit throws
 * NullPointerException.
 */
package app.habit.task

import alarm.schedule.repeat.ReminderData
import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class ReminderTask(habit: RoomHabit, val reminderData: ReminderData) : HabitChange(habit) {

    override fun buildHabit(): RoomHabit {
        return currentHabit!!
    }

    /**
     * The stored time is in milliseconds, so 07:30 becomes 27,000,000. A full day (86,400,000)
     * still fits in an Int.
     */
    override fun save() {
        if (reminderData.isOpen) {
            val reminder = RoomHabitReminder(
                habitID = currentHabit!!.habitID,
                name = "habit",
                time = reminderData.time.let { ChronoUnit.MILLIS.between(LocalTime.MIDNIGHT, it).toInt() }, //转换成当天距离00:00的毫秒数
                updateTime = System.currentTimeMillis(),
                isAdsorption = if (reminderData.isAdsorption) 1 else 0,
            )
            HabitRoutineRepository.saveReminder(reminder, true)
        } else {
            HabitRoutineRepository.deleteReminder(currentHabit!!.habitID, true)
        }
    }

    /**
     * Prefers pendingHabit, so unsaved edits from other changes take priority over the stored
     * habit.
     */
    override fun toMemoryData(): MemoryHabitData {
        return MemoryHabitData(
            habitData = pendingHabit ?: currentHabit!!,
            reminder = reminderData,
        )
    }

    /**
     * The request uses minutes since midnight instead, so 07:30 gives 450. A closed reminder gives
     * an empty rule list that replaces any existing reminderRule.
     */
    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val time = reminderData.time.hour * 60 + reminderData.time.minute
        val rules = buildList {
            if (reminderData.isOpen) {
                add(HabitDataRequestBody.Habit.ReminderRule(time))
            }
        }
        return currentHabit!! to habit.copy(reminderRule = rules)
    }

}
