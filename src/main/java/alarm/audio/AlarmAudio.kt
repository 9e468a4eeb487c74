package alarm.audio

/** An audio id with its config (the focus timer's sound list); see [app.audio.AudioInfo]. */
typealias AlarmAudio = app.audio.AudioInfo
