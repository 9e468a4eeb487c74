package app.habit3

import app.util3.DateUtils

// The refreshes animation.TaskRunnable (26/27) runs on the habit repository.

/** Reloads today's records and tells the observers (after habits were added). */
fun HabitRoutineRepository.refresh() {
    getRecordsOfDay(DateUtils.getTodayIndex(), true)
    notifyDataChanged()
}

/** At the day change: reloads the new day's records, tells the observers and queues the next day's refresh. */
fun HabitRoutineRepository.refreshReminders() {
    getRecordsOfDay(DateUtils.getTodayIndex(), true)
    notifyDataChanged()
    scheduleMidnightRefresh()
}
