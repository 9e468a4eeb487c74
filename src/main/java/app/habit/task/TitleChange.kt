/*
 * Applies a rename to a habit: the hooks copy title into name on the habit and the sync body. save
 * reads the stored habit through taskRepository.findHabitById and calls updateName only when that
 * habit exists and its name differs. toMemoryData starts from pendingHabit when set, otherwise
 * from currentHabit.
 */
package app.habit.task

import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.RoomHabit

class TitleChange(habit: RoomHabit, val title: String) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(name = title)

    override fun save() {
        val edited = currentHabit!!.copy(name = title)
        val originalHabit = HabitRoutineRepository.database.taskRepository.findHabitById(edited.habitID)
        // A missing row or an unchanged name leads to no database write.
        if (originalHabit != null && originalHabit.name != edited.name) {
            HabitRoutineRepository.database.taskRepository.updateName(
                edited.name,
                edited.habitID
            )
        }
    }

    override fun toMemoryData(): MemoryHabitData {
        val base = pendingHabit ?: currentHabit!!
        val edited = base.copy(name = title)
        return MemoryHabitData(
            habitData = edited
        )
    }

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val changedHabit = currentHabit!!.copy(name = title)
        val syncHabit = habit.copy(name = title)
        return Pair(
            changedHabit,
            syncHabit
        )
    }
}
