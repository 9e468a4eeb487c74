package habit.sync

import app.habit2.TagRequestBody
import app.habit3.ActionDao
import app.util3.Logger2
import life.enerjoy.alarm.schedule.db.RoomAction

// The names HabitTagSyncManager (the habit-tag sync) calls, on the first-commit classes that hold them.

/** The habit-tag sync: push the queued tag actions, pull the account's tags. */
interface SyncManager {
    suspend fun pushTagActions(
        getActions: (MutableSet<String>, MutableList<RoomAction>, String) -> Boolean,
        tagDao: () -> ActionDao,
        onProgress: ProgressReporter,
    ): Boolean

    suspend fun pullTagData(onProgress: ProgressReporter, tagDao: () -> ActionDao): Boolean
}

val Logger2.DEBUG: Boolean get() = enabled

fun TagRequestBody.HabitTag.withVersion(version: Int) = TagRequestBody.HabitTag.withVersion(this, version)

fun TagRequestBody(list: List<TagRequestBody.HabitTag>) = TagRequestBody(list.toMutableList())
