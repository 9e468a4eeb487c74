package life.enerjoy.alarm.main.library.audio.player

import life.enerjoy.alarm.R

/**
 * The sleep timer choices of [AudioTimerDialog]: the audio stops [millis] after the choice.
 */
enum class TimerDataType(val millis: Long, val titleRes: Int) {
    Minutes15(15 * 60_000L, R.string.audio_timer_15_min),
    Minutes30(30 * 60_000L, R.string.audio_timer_30_min),
    Minutes45(45 * 60_000L, R.string.audio_timer_45_min),
    Minutes60(60 * 60_000L, R.string.audio_timer_60_min),
    Minutes90(90 * 60_000L, R.string.audio_timer_90_min),
}
