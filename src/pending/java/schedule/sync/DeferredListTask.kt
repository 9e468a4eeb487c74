/*
 * Runs one list operation, chosen by kind, when invoked. Kinds 0 to 2 read the list and return its
 * third element, its size or the list itself. Kind 3 turns each RoomTag into a tag RoomAction, and
 * any other kind turns each RoomHabitRecord into an action. Both of these hand every action to
 * HabitSyncManager.pushAction.
 */
package schedule.sync

import app.habit2.TagRequestBody.HabitTagItem
import app.routine.detail.DiscoverArticleDetailFragment
import app.sync.HabitSyncManager
import app.core.GsonHolder
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomTag
import app.habit3.RoomActionFactory

/**
 * Function object whose result depends on [kind]; it reads from or syncs the given list.
 */
class DeferredListTask(val kind: Int, val items: List<*>) : Function0<Any?> {
    override fun invoke(): Any?{
        return when (kind) {
            // Needs at least three items and throws if the list is shorter or the third element is
            // not an Int.
            0 -> items[2] as Int
            1 -> {
                DiscoverArticleDetailFragment.DEFAULT_INDEX
                items.size
            }
            2 -> items
            // forEach yields Unit, so kinds 3 and above return Unit after pushing one action per
            // item, and an empty list pushes nothing.
            3 -> (items as List<RoomTag>).forEach { tag ->
                val tagItem = HabitTagItem(
                    tag.version,
                    tagId = null,
                    tagType = tag.type,
                    tagValue = tag.value
                )
                // The target joins type and value with a tilde, so type 1 and value "run" give
                // "1~run".
                val tagType = "${tag.type}~${tag.value}"

                val roomAction = RoomAction(
                    null,
                    actionType = "tag",
                    target = tagType,
                    mode = 2,
                    targetObj = GsonHolder.gson.toJson(tagItem),
                    version = tag.version,
                    status = 0
                )

                HabitSyncManager.pushAction(roomAction, false)
            }
            else -> (items as List<RoomHabitRecord>).forEach { record ->
                val roomAction = RoomActionFactory.fromRecordProgress(record)
                HabitSyncManager.pushAction(roomAction, false)
            }
        }
    }
}
