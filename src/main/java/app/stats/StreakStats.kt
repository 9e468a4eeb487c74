package app.stats

/** The user's current streak, in days, as last loaded. */
object StreakStats {
    @Volatile
    var streakDays: Int = 0
}
