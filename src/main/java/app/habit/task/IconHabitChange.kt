/*
 * Sets a habit's icon on the shared current habit, an in-memory copy and a request body pair. On
 * save, it writes the icon to storage only when it differs.
 */
package app.habit.task

import life.enerjoy.alarm.schedule.db.id
import kotlin.Pair
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.habit3.HabitRoutineRepository
import app.habit2.HabitDataRequestBody
import app.actions.IconActions

class IconHabitChange(habit: RoomHabit, val icon: String, val enabled: Boolean) : HabitChange(habit) {

    override fun buildHabit(): RoomHabit {
        return currentHabit!!.copy(icon = icon)
    }

    override fun save() {
        val newHabit = currentHabit!!.copy(icon = icon)
            val id = newHabit.id
            val bg = newHabit.icon
            val old = HabitRoutineRepository.database.taskRepository.findHabitById(id)
            // No update is made when the habit is not stored or its stored icon already matches
            // the new one.
            if (old == null || old.icon == bg) return
            HabitRoutineRepository.database.taskRepository.updateIcon(bg, id)
    }

    override fun toMemoryData(): MemoryHabitData {
        // The pending habit takes precedence over the current one when it is set, so the in-memory
        // copy builds on it.
        val newHabit = (pendingHabit ?: currentHabit!!).copy(icon = icon)
        return MemoryHabitData(
                habitData = newHabit,
        )
    }

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val newHabit = currentHabit!!.copy(icon = icon)
        val newr2Habit = habit.copy(icon = icon)
        return Pair(newHabit, newr2Habit)
    }

    companion object {
        val callback = IconActions(3)
    }
}
