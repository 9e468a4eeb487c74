package app.sync

import androidx.room.util.performBlocking
import app.coroutine.lambda.syncRunnable
import app.habit.detail.HabitItemViewModel
import app.habit3.SyncingHabitDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomHabit

// Names HabitSyncCoroutine.kt (the first commit's pushAction job body, habit delete and check-box toggle) calls.

/** The one shared runnable that starts a sync (posted 6 s after the last change). */
val HabitSyncManager.mutex: Runnable get() = syncRunnable

/** The habit DAO whose writes also queue their actions for the server. */
internal fun HabitDataBase.habitDao(): SyncingHabitDao = taskRepository

/** Stores the changed habit row (an insert that replaces it). */
internal fun SyncingHabitDao.updateHabit(habit: RoomHabit) = insertHabit(habit)

/** Drops the habit's record of day index [day]. */
internal fun SyncingHabitDao.updateRecordDay(day: Int, habitId: Long) = updateRecordDate(day, habitId)

/** Deletes every record of the habit. */
internal fun SyncingHabitDao.deleteRecordsByHabit(habitId: Long) = deleteHabit(habitId)

/** Deletes the subtasks (Sublist rows) the habit lists. */
internal fun SyncingHabitDao.deleteSubTasksByHabit(habitId: Long) {
    val ids = findHabit(habitId)?.getSubTasks()?.map { it.subtask.id } ?: return
    performBlocking(app.habit3.HabitRoutineRepository.database, false, true) { connection ->
        for (id in ids) {
            connection.prepare("DELETE FROM Sublist WHERE id = ?").use { it.bindLong(1, id); it.step() }
        }
    }
}

/**
 * The tick of a timed completion the check-box toggle launches: the count goes up once a second until it
 * reaches the duration; then the item is no longer busy and a changed count is flagged for refresh.
 */
class HabitCountdown(val kind: Int, val viewModel: HabitItemViewModel, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.countState
        while (state.value < viewModel.durationState.value && scope.isActive) {
            delay(1000)
            state.value++
        }
        viewModel.progressState.value = false
        viewModel.refreshIfChanged()
    }
}
