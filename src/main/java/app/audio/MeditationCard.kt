/*
 * Wraps one Meditation config as a HomeItem subtype, compared by value.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Meditation

data class MeditationCard(
    val meditation: Meditation,
) : HomeItem()
