package app.sync

import androidx.room.util.performBlocking
import app.habit.detail.HabitItemViewModel
import app.habit3.SyncingHabitDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Names HabitSyncCoroutine.kt (the first commit's pushAction job body, habit delete and check-box toggle) calls.

/** Deletes the subtasks (Sublist rows) the habit lists. */
internal fun SyncingHabitDao.deleteSubTasksByHabit(habitId: Long) {
    val ids = findHabitById(habitId)?.getSubTasks()?.map { it.subtask.id } ?: return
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
