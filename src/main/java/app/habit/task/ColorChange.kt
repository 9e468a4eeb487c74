/*
 * Applies a color edit to a habit by writing color.key into each HabitChange hook's output.
 * buildHabit and buildChangePair copy currentHabit, and buildChangePair also patches the sync
 * body. toMemoryData builds on pendingHabit when present, and save writes the color to the
 * database. Every hook except toMemoryData dereferences currentHabit with !!, so it must be set
 * first.
 */
package app.habit.task

import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.RoomHabit
import theme.ColorScheme

/**
 * Stores color.key, not the scheme itself, in both the local habit and the request body.
 */
class ColorChange(habit: RoomHabit, val color: ColorScheme) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(
        color = color.key
    )

    override fun save() {
        val edited = currentHabit!!.copy(
            color = color.key
        )
        val originalHabit = HabitRoutineRepository.database.getTaskDao().findHabitById(edited.habitID)
        // A missing stored habit, or one whose color already matches, leads to no database write.
        if (originalHabit != null && originalHabit.color != edited.color) {
            HabitRoutineRepository.database.taskRepository.updateColor(
                edited.color,
                edited.habitID
            )
        }
    }

    override fun toMemoryData(): MemoryHabitData {
        // Starting from pendingHabit keeps fields that earlier edits changed there; currentHabit
        // is only the fallback.
        val base = pendingHabit ?: currentHabit!!
        val edited = base.copy(
            color = color.key
        )
        return MemoryHabitData(
            habitData = edited
        )
    }

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val habit3 = currentHabit!!.copy(
            color = color.key
        )
        val syncHabit = habit.copy(
            color = color.key
        )
        return Pair(
            habit3,
            syncHabit
        )
    }

    companion object {
        /**
         * Exposes the constructor as a function value for callers that build changes generically.
         */
        val factory: (RoomHabit, ColorScheme) -> ColorChange = ::ColorChange
    }
}
