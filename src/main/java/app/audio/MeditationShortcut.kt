/*
 * Pairs a Meditation with a fixed heart icon and title string as an IconSpec.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.R

data class MeditationShortcut(
    val meditation: Meditation,
) : IconSpec(
    R.drawable.icon_heart_24_filled,
    R.string.meditate_for_ml_seconds2,
)
