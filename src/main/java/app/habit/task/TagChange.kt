/*
 * Applies a tag edit. Each hook takes the option name of the first selected TagEntry, or an empty
 * string when none is selected. It writes that name to the habit's tag field or to the request
 * body's habitTag. save passes the edited habit to updateHabitTagInternal without first comparing
 * it with the stored value.
 */
package app.habit.task

import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.tags.TagEntry

class TagChange(habit: RoomHabit, val tags: List<TagEntry>) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(
        tag = tags.find { it.selected }?.option?.name ?: ""
    )

    override fun save() {
        val edited = currentHabit!!.copy(
            tag = tags.find { it.selected }?.option?.name ?: ""
        )
        HabitRoutineRepository.updateHabitTagInternal(edited)
    }

    override fun toMemoryData(): MemoryHabitData {
        val base = pendingHabit ?: currentHabit!!
        val edited = base.copy(
            tag = tags.find { it.selected }?.option?.name ?: ""
        )
        return MemoryHabitData(
            habitData = edited
        )
    }

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val syncHabit = habit.copy(
            habitTag = tags.find { it.selected }?.option?.name ?: ""
        )
        val habit2 = currentHabit!!.copy(
            tag = tags.find { it.selected }?.option?.name ?: ""
        )
        return Pair(
            habit2,
            syncHabit
        )
    }

    companion object {
        val factory: (RoomHabit, List<TagEntry>) -> TagChange = ::TagChange
    }
}
