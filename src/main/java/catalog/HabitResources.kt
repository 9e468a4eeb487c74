package catalog

import life.enerjoy.alarm.routine.data.configs.Habit
import routine.configs.RoutineDataStore

/** The habit templates of the VIP config: a habit type's template, icon and colour. */
object HabitResources {
    /** The template of the habit type [habitTypeId] (null when the config has none). */
    fun typeOf(habitTypeId: String): Habit? = RoutineDataStore.getHabit(habitTypeId)

    /** The icon key of [habit] ("custom"'s icon for none). */
    fun iconOf(habit: Habit?): String = RoutineDataStore.getEmojiIcon(habit?.nameKey ?: "custom")

    /** The colour name of [habit] ("Blue" for none). */
    fun colorOf(habit: Habit?): String = habit?.color ?: "Blue"
}
