package app.streak

import com.google.gson.annotations.SerializedName

/**
 * Absent keys default to StreakMainPage() and goalPicker false.
 */
data class StreakTSConfig(
    @SerializedName("streak_mainpage") val streakMainPage: StreakMainPage = StreakMainPage(),
    @SerializedName("goal_picker") val goalPicker: Boolean = false
)
