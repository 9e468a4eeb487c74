/*
 * Base for single-field habit edits. Every constructor stores its habit in the companion's
 * currentHabit, which all instances share and which subclasses read when building, saving or
 * pairing.
 */
package app.habit.task

import kotlin.Pair
import app.habit2.HabitDataRequestBody
import life.enerjoy.alarm.schedule.db.RoomHabit

abstract class HabitChange(habit: RoomHabit) {
    companion object {
        @JvmField
        var currentHabit: RoomHabit? = null

        @JvmField
        var pendingHabit: RoomHabit? = null
    }

    init {
        Companion.currentHabit = habit
    }

    abstract fun buildHabit(): RoomHabit
    abstract fun save()
    abstract fun toMemoryData(): MemoryHabitData
    abstract fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit>

}
