package life.enerjoy.alarm.main.library.audio

/** Minutes of [seconds], as the list shows a duration ("12 min"). */
fun durationLabel(seconds: Int): String = "${(seconds + 59) / 60} min"
