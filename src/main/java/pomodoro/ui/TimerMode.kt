package pomodoro.ui

/**
 * Kind of a timer session: [focus] is the plain countdown timer, [pomodoro] a focus round of the
 * pomodoro cycle and [rest] its break. The name is what the timer store keeps.
 */
enum class TimerMode {
    focus,
    pomodoro,
    rest,
}
