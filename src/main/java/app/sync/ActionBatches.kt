package app.sync

import androidx.room.util.performBlocking
import app.db.insertion.RoomQueryFunction
import app.habit3.DbActionBlock
import life.enerjoy.alarm.schedule.db.RoomAction

/**
 * The batch collector the first commit hands to each kind's push (habit.sync.HabitSyncManager.pushActions,
 * HabitSyncManager3.syncReflection, ...; the id set is typed Long or String by the kinds, it holds the Long action
 * ids the push deletes): kind 22 of app/ui/callbacks/ScreenContentLambda, a merged Compose lambda that
 * stays out of the build, written here with its own queries (RoomQueryFunction 23, findLatestAction, DbActionBlock 0/1).
 * Of the first 501 queued actions of [actionType] in the action log, up to 500 are handled, one per related id: its
 * latest action, carrying the highest version of the rows up to it, goes to [actions] and its id to [actionIds] (the push
 * deletes those once the server took them); the older rows are deleted. Answers whether this was the last batch.
 */
@Suppress("UNCHECKED_CAST")
fun collectActionBatch(actionIds: MutableCollection<*>, actions: MutableCollection<RoomAction>, actionType: String): Boolean {
    val dao = HabitSyncManager.getActionCallBack()
    val queued = performBlocking(dao.db, true, false, RoomQueryFunction(actionType, 23)) as List<RoomAction>
    val handled = HashSet<String>()
    for (action in queued.take(500)) {
        if (handled.contains(action.relatedID)) continue
        val latest = dao.findLatestAction(action.relatedID, actionType) ?: continue
        val latestId = latest.actionID ?: continue
        val version = performBlocking(dao.db, true, false, DbActionBlock(1, latestId, actionType, action.relatedID)) as Int
        performBlocking(dao.db, false, true, DbActionBlock(0, latestId, actionType, action.relatedID))
        (actionIds as MutableCollection<Any>).add(latestId)
        handled.add(action.relatedID)
        actions.add(latest.copy(version = version))
    }
    return queued.size <= 500
}
