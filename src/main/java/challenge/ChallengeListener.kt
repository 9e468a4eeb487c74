package challenge

import app.period.Badge

/**
 * The rules of one challenge: which habit templates it tracks, its target, what joining and
 * leaving do, and how progress and newly earned badges are computed.
 */
interface ChallengeListener {
    /** Habit template ids that belong to the challenge; empty when it tracks no habits. */
    fun getHabitIds(): List<String>

    /** The number the progress counts up to. */
    fun getTarget(): Int

    /** Sets the challenge up after the user joined it (habits, reminders, pushes). */
    fun onJoin()

    /** Undoes what onJoin set up, after the user left or abandoned the challenge. */
    fun onLeave()

    /** The current progress. */
    fun getProgress(): Int

    /** Recomputes progress and returns the badges earned and not yet awarded. */
    suspend fun refreshProgress(): List<Badge>
}
