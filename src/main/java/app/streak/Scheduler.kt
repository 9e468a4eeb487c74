package app.streak

/**
 * Moves the user's streak goal on once it is reached.
 */
object Scheduler {
    /**
     * Sets the streak goal (StreakStore.aimStreak) to the first of [goals] above the current
     * goal, or keeps the last goal when none is above it.
     */
    fun scheduleGoal(goals: List<Int>) {
        if (goals.isEmpty()) return
        val current = StreakStore.aimStreak
        StreakStore.aimStreak = goals.firstOrNull { it > current } ?: goals.last()
    }
}
