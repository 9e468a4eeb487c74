package app.habit.task

import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.RoomSublist

// The habit edits of this package (GoalHabitChange, IconHabitChange, ReminderTask, RepeatTask,
// TitleChange, SubtaskChange) under the names they call, mapped onto the record rows,
// the task database's DAOs and the repository.

// --- repository and DAOs

/** The repository's cache of records by day. */
object HabitRecordCache {
    /** Drops every cached day. */
    fun evictAll() = HabitRoutineRepository.trimRecordCache(true)
}

/**
 * Stores a new subtask with [content] and returns its id (the current time, kept above the
 * last id given out so subtasks stored together don't share one).
 */
fun HabitRoutineRepository.addOrUpdateSublist(content: String): Long {
    val now = System.currentTimeMillis()
    val id = synchronized(HabitRecordCache) {
        maxOf(now, lastSublistId + 1).also { lastSublistId = it }
    }
    database.taskRepository.insertSublist(RoomSublist(id = id, content = content, updateTime = now))
    return id
}

private var lastSublistId = 0L

