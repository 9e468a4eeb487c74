/*
 * Pairs an audio config with the id it was played under.
 */
package app.audio

import life.enerjoy.alarm.routine.data.configs.Audio

data class AudioInfo(
    val id: String,
    val audio: Audio
)
