package habit.sync

import app.habit3.ActionDao
import app.timer.sync.TimerTagPushBody
import app.timer.sync.TimerTagPushResponse
import app.db.dao.TimerDao
import debug.DebugFlags
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomAction

// The names TimerTagSyncManager (the focus-tag sync) and its lookup SyncMapper call, on the first-commit
// classes that hold them.

// ActionDaoProvider (the action queue a sync reads and updates) is the first commit's, in HabitSyncManager4.kt.

/** The focus-tag sync: push the queued focus-tag actions, pull the account's focus tags. */
interface TimerTagActionType {
    suspend fun pushTimerTags(
        getActions: (pushEveryThreshold: MutableCollection<String>, actions: MutableCollection<RoomAction>, actionType: String) -> Boolean,
        actionDaoCallBack: ActionDaoProvider,
        reportProgress: ProgressReporter,
    ): Boolean

    suspend fun pullTimerTags(reportProgress: ProgressReporter, actionDaoCallBack: ActionDaoProvider): Boolean
}

val DebugFlags.isDebug: Boolean get() = enabled

fun TimerTagPushBody.FocusTag.withVersion(version: Int) = copy(version = version)
fun TimerTagPushBody(list: MutableList<TimerTagPushBody.FocusTag>) = TimerTagPushBody(ArrayList(list))

val TimerTagPushResponse.Data.successList get() = version
val TimerTagPushResponse.Data.failList get() = errFocusTag
val TimerTagPushResponse.Data.conflictList get() = focusTagList

fun TimerDao.getTimerTag(tag: String) = getTag(tag)
fun TimerDao.insertTimerTag(timerTag: RoomTimerTag) = insertTag(timerTag)
