/*
 * Pairs a Soundscape with a fixed headphones icon and title string as an IconSpec.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.R

data class SoundScapeShortcut(
    val soundscape: Soundscape,
) : IconSpec(
    R.drawable.icon_headphones_24_filled,
    R.string.listen_to_ml_minutes2,
)
