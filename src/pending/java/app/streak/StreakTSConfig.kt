package app.streak

import V9.b

/**
 * Absent keys default to StreakMainPage(0) and goalPicker false.
 */
data class StreakTSConfig(
    @b("streak_mainpage") val streakMainPage: StreakMainPage = StreakMainPage(0),
    @b("goal_picker") val goalPicker: Boolean = false
)
