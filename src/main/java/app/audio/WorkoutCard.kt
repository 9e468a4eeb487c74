/*
 * Wraps one Workout config as a HomeItem subtype, compared by value.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Workout

data class WorkoutCard(
    val workout: Workout,
) : HomeItem()
