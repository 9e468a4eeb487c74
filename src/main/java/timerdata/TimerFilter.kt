package timerdata

/** Which timers a timer list shows. */
enum class TimerFilter { All, Running, Finished }
