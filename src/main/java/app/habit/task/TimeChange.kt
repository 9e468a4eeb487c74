/*
 * Applies a schedule edit. timeData.first becomes startTime and timeData.second becomes duration,
 * on both the local habit and the sync body. save compares the edit with the stored habit. When
 * either value differs, it updates today's record, if one exists, and then the habit row. All
 * hooks except toMemoryData require currentHabit to be non-null.
 */
package app.habit.task

import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit

class TimeChange(habit: RoomHabit, val timeData: Pair<Int, Int>) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(
        startTime = timeData.first,
        duration = timeData.second
    )

    override fun save() {
        val edited = currentHabit!!.copy(
            startTime = timeData.first,
            duration = timeData.second
        )
        val originalHabit = HabitRoutineRepository.database.getTaskDao().findHabitById(edited.habitID)
        // Writes happen only when the stored row exists and differs; stored 480 and 30 with edited
        // 480 and 45 updates, while equal values skip both writes.
        if (originalHabit != null &&
            (originalHabit.startTime != edited.startTime ||
                originalHabit.duration != edited.duration)
        ) {
            val existingRecord = HabitRoutineRepository.findRecord(
                dayIndex = DateUtils.getTodayIndex(),
                habitId = edited.habitID,
                skipCache = true
            )
            // Without a record for today, only the habit row gets the new start time and duration.
            if (existingRecord != null) {
                HabitRoutineRepository.updateRecord(
                    existingRecord.copy(
                        startTime = edited.startTime,
                        duration = edited.duration
                    )
                )
            }
            HabitRoutineRepository.database.taskRepository.updateTime(
                edited.startTime,
                edited.duration,
                edited.habitID
            )
        }
    }

    override fun toMemoryData(): MemoryHabitData {
        // Building on pendingHabit preserves other fields already edited there.
        val base = pendingHabit ?: currentHabit!!
        val edited = base.copy(
            startTime = timeData.first,
            duration = timeData.second
        )
        return MemoryHabitData(
            habitData = edited
        )
    }

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val habit3 = currentHabit!!.copy(
            startTime = timeData.first,
            duration = timeData.second
        )
        val syncHabit = habit.copy(
            startTime = timeData.first,
            duration = timeData.second
        )
        return Pair(
            habit3,
            syncHabit
        )
    }

    companion object {
        val factory: (RoomHabit, Pair<Int, Int>) -> TimeChange = ::TimeChange
    }
}
