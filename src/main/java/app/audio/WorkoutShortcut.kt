/*
 * Pairs a Workout with a fixed bolt icon and title string as an IconSpec.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Workout
import life.enerjoy.alarm.R

data class WorkoutShortcut(
    val workout: Workout,
) : IconSpec(
    R.drawable.icon_bolt_24_filled,
    R.string.workout_for_ml_minutes2,
)
