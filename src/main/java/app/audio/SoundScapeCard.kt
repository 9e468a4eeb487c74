/*
 * Wraps one Soundscape config as a HomeItem subtype, compared by value.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Soundscape

data class SoundScapeCard(
    val soundscape: Soundscape,
) : HomeItem()
