package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Each list defaults to empty, so this can be built with no sections.
 */
data class CreatHabits(
    @JsonField("PresetHabits")
      val presetHabits: List<PresetHabit> = listOf(),
    @JsonField("PopularSearches")
      val popularSearches: List<String> = listOf(),
    @JsonField("HabitsBasedGoals")
      val habitsBasedGoals: List<HabitsBasedGoal> = listOf(),
    @JsonField("PreviewSquare")
      val previewSquare: List<PreviewSquare> = listOf()
)
