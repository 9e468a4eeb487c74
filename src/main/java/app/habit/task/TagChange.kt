package app.habit.task

import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import app.theme.TagEntry
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * Sets the tag from the first selected entry; with none selected the tag id is empty.
 */
class TagChange(habit: RoomHabit, val tags: List<TagEntry>) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(
        tagId = tags.find { it.isSelected }?.tag?.id ?: ""
    )

    override fun save() {
        val edited = currentHabit!!.copy(
            tagId = tags.find { it.isSelected }?.tag?.id ?: ""
        )
        // Written unconditionally, unlike the other changes, which compare with the stored habit
        // first.
        HabitRoutineRepository.syncHabitTag(edited)
    }

    override fun toMemoryData(): MemoryHabitData {
        // Builds on pendingHabit when present so earlier in-memory edits are kept.
        val base = pendingHabit ?: currentHabit!!
        val edited = base.copy(
            tagId = tags.find { it.isSelected }?.tag?.id ?: ""
        )
        return MemoryHabitData(
            habit = edited
        )
    }

    override fun buildChangePair(habit: HabitDataRequestBody.Habit2): Pair<RoomHabit, HabitDataRequestBody.Habit2> {
        val syncHabit = habit.copy(
            tagIds = tags.find { it.isSelected }?.tag?.id ?: ""
        )
        val habit2 = currentHabit!!.copy(
            tagId = tags.find { it.isSelected }?.tag?.id ?: ""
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
