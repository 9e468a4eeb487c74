package me

import life.enerjoy.alarm.R

/**
 * What the feel-better screen offers after a low mood, in routing order (the click handler and the
 * list builder switch on the ordinal): therapy, meditation, the user's routines, the depression
 * test (English only), workout, reflection and soundscape.
 */
enum class RoutineCategory(val imageRes: Int, val titleRes: Int) {
    Therapy(R.drawable.habit_category_therapy, R.string.feel_better_therapy),
    Meditation(R.drawable.habit_category_meditation, R.string.feel_better_meditation),
    Routine(R.drawable.habit_category_routine, R.string.feel_better_routine),
    DepressionTest(R.drawable.habit_category_test, R.string.feel_better_test),
    Workout(R.drawable.habit_category_workout, R.string.feel_better_workout),
    Reflection(R.drawable.habit_category_reflection, R.string.feel_better_reflection),
    Soundscape(R.drawable.habit_category_soundscape, R.string.feel_better_soundscape),
}
