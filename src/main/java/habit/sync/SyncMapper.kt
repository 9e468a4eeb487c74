/*
 * Resolves a FocusTag to the queued action for its tag and the source's actionType: op 0 finds the
 * latest, and any other value finds the earliest.
 */
package habit.sync

import app.timer.sync.FocusTag
import life.enerjoy.alarm.schedule.db.RoomAction

class SyncMapper(private val provider: ActionDaoProvider, private val source: TimerTagSyncManager, private val op: Int) : Function1<FocusTag, RoomAction?> {
    override fun invoke(focusTag: FocusTag): RoomAction? {
        if (op == 0) {
            return provider().findLatestAction(focusTag.tag, source.actionType)
        }
        return provider().findEarliestAction(focusTag.tag, source.actionType)
    }

}
