package app.home

/**
 * The main screen's bottom tabs, in bar order (the Streak tab is listed only while the streak
 * feature is on).
 */
enum class MainTab {
    Alarm,
    Routine,
    Streak,
    Audio,
    Profile,
}
