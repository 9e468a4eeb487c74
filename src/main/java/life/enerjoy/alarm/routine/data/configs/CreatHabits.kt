/*
 * Habit-creation config lists; because all parameters have defaults, Gson builds this through the
 * no-arg constructor, so a missing key yields an empty list.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class CreatHabits(
    @SerializedName("PresetHabits")
      val presetHabits: List<PresetHabit> = listOf(),
    @SerializedName("PopularSearches")
      val popularSearches: List<String> = listOf(),
    @SerializedName("HabitsBasedGoals")
      val habitsBasedGoals: List<HabitsBasedGoal> = listOf(),
    @SerializedName("PreviewSquare")
      val previewSquare: List<PreviewSquare> = listOf()
)
