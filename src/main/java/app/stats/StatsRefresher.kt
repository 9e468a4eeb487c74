package app.stats

import app.habit3.HabitRoutineRepository

/** Refreshes the statistics (and the lists that show them) after a habit was finished. */
class StatsRefresher : (Any?) -> Unit {
    override fun invoke(value: Any?) = HabitRoutineRepository.notifyDataChanged()
}
