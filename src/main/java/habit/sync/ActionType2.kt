package habit.sync

import app.habit3.ActionDao
import life.enerjoy.alarm.schedule.db.RoomAction

/** The mood sync's own members (HabitSyncManager2). */
interface ActionType2 {
    suspend fun syncActions(
        collectActions: (LinkedHashSet<Long>, ArrayList<RoomAction>, String) -> Boolean,
        getActions: () -> ActionDao, insertActions: (maxVersion: Int, total: Int) -> Unit
    ): Boolean

    suspend fun pullMoods(insertActions: (Int, Int) -> Unit, getActions: () -> ActionDao): Boolean
}
