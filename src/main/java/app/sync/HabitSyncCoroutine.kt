/*
 * Writes habit data, then triggers or defers syncing, and starts a habit item's countdown.
 * updateDatabaseAndSync runs a DAO write through a blocking Room call, then either syncs at once
 * or reschedules the shared sync runnable. deleteHabitData either removes all data of the given
 * habits or ends the unfinished ones from today, then clears the list selection. onCheckbox
 * launches a HabitCountdown coroutine only when the item is not finished, not already counting and
 * below its duration.
 */
package app.sync

import androidx.room.util.performBlocking
import android.os.Handler
import alarm.schedule.dao.LambdaAdapter
import app.util3.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.habit.detail.HabitItemViewModel
import app.habit3.ActionDao
import app.habit3.HabitRoutineRepository
import app.coroutine.lambda.syncRunnable
import app.sync.HabitSyncManager as SyncScheduler
import app.schedule.HabitListViewModel
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.sync.HabitCountdown

fun updateDatabaseAndSync(dao: ActionDao, item: RoomAction, sync: Boolean) {
    val handler: Handler
    (performBlocking(dao.db, false, true, LambdaAdapter(23, dao, item)) as Number).toLong()
    if (sync) {
        SyncScheduler.startSync(false)
    } else {
        handler = SyncScheduler.mainHandler
        val mutex = SyncScheduler.syncRunnable
        // Removing before posting debounces: several calls within 6000 ms leave one pending sync,
        // which runs 6 s after the last call.
        handler.removeCallbacks(mutex)
        handler.postDelayed(mutex, 6000L)
    }
}

fun deleteHabitData(ids: List<Number>, permanent: Boolean, callback: HabitListViewModel) {
    val day: Int
    var habits = ArrayList<RoomHabit>()
    // Permanent deletion drops the reminder and every record and subtask of each habit found.
    if (permanent) {
        val it = ids.iterator()
        while (it.hasNext()) {
            val h = HabitRoutineRepository.getHabitById(it.next().toLong())
            if (h != null) {
                habits.add(h)
            }
        }
        for (habit in habits) {
            val idVal = habit.habitID
            HabitRoutineRepository.deleteReminder(idVal, false)
            HabitRoutineRepository.database.taskRepository.deleteRecordsOfHabit(idVal)
            HabitRoutineRepository.database.taskRepository.deleteSubTasksByHabit(idVal)
        }
        HabitRoutineRepository.notifyDataChanged()
    } else {
        val it = ids.iterator()
        while (it.hasNext()) {
            val h = HabitRoutineRepository.getHabitById(it.next().toLong())
            if (h != null) {
                habits.add(h)
            }
        }
        // Habits already finished are skipped; the rest are ended rather than removed.
        ArrayList<RoomHabit>().apply {
            habits.forEach { e -> if (!e.isFinished()) add(e) }
            habits = this
        }
        day = DateUtils.getTodayIndex()
        for (habit in habits) {
            val idVal = habit.habitID
            HabitRoutineRepository.deleteReminder(idVal, true)
            // Re-inserts a copy with endDate set to -1 and drops only today's record, so older
            // records stay.
            HabitRoutineRepository.database.taskRepository.insertHabit(habit.copy(endDate = -1))
            HabitRoutineRepository.database.taskRepository.deleteRecord(day, idVal)
        }
        HabitRoutineRepository.notifyDataChanged()
    }
    // Cleared once on either path, even when no id matched.
    callback.setSelection(emptyList())
}

fun onCheckbox(scope: CoroutineScope, callback: HabitItemViewModel, trailing: Boolean) {
    val progressState = callback.progressState
    val pendingState = callback.pendingState
    // A leading call clears a pending tap and goes on; a trailing call while pending does nothing.
    if (pendingState.value) {
        if (trailing) return
        pendingState.value = false
    }
    // Starts only when not finished, not in progress and the count is below the duration, e.g.
    // count 3 of 5.
    if (!callback.finishedState.value && !progressState.value &&
        callback.countState.value.toInt() < callback.durationState.value.toInt()
    ) {
        // Set before launching, so a second tap sees progress and cannot start a second countdown.
        progressState.value = true
        callback.launchedTask = scope.launch(block = HabitCountdown(4, callback, null))
    }
}
