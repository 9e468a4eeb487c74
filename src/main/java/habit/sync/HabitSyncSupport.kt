package habit.sync

import app.habit3.SyncingHabitDao
import app.analytics.Tracker
import app.habit.sync.BaseColumnSync
import app.habit2.Habit
import app.habit2.HabitDataRequestBody
import app.habit2.HabitPullBody
import app.habit2.HabitPushResponseBody
import app.habit3.ActionDao
import app.habit3.HabitDao
import app.habit3.HabitRoutineRepository
import app.sync.api.SyncApi
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit
import okhttp3.RequestBody

// The names HabitSyncManager calls, on the first-commit classes that hold them under other names.

fun Tracker.track(event: String, data: Map<String, Any?>) = track(event, data as Map<String, Any?>?)

/** The server's sync token after the habit columns were brought up to date (null when that failed). */
suspend fun BaseColumnSync.fetchSyncToken(lastSyncToken: Long): Long? = syncColumns(lastSyncToken)

suspend fun SyncApi.pullHabitData(body: RequestBody) = pullHabits(body)
suspend fun SyncApi.pushHabitActions(body: RequestBody) = pushWeaknetHabits(body)

val HabitPullBody.Data.records: List<Habit> get() = habitList
val HabitPullBody.Data.remaining: Int get() = lastCount
val Habit.syncToken: Long get() = updatedAt
val Habit.id: Long get() = habitId

val HabitPushResponseBody.Data.successList: List<HabitPushResponseBody.Data.Version> get() = version
val HabitPushResponseBody.Data.failList: List<Any> get() = errHabit
val HabitPushResponseBody.Data.conflictList: List<Habit> get() = habitList
val HabitPushResponseBody.Data.Version.id: Long get() = habitId

fun ActionDao.deleteByIds(ids: List<Long>) = deleteActionsByIds(ids)
fun ActionDao.saveVersion(relatedId: Long, actionType: String, version: String) =
    insertAction(version.toInt(), actionType, relatedId.toString())

/** A pulled (or conflicting) habit stored as the repository stores one. */
fun HabitRoutineRepository.applyRemoteHabit(habit: Habit, addTodayRecord: Boolean, force: Boolean) =
    saveHabit(habit, addTodayRecord, force)
/** The data-changed notice sets a LiveData value, so it runs on the main thread (the sync's pushes run on IO). */
fun HabitRoutineRepository.refresh() {
    app.sync.HabitSyncManager.mainHandler.post { notifyDataChanged() }
}
fun HabitRoutineRepository.hasCustomOrder(): Boolean = !sortByTime
// The sync's own writes (a version the server confirmed, positions renumbered after a pull) go to the wrapped
// DAO: through the syncing one each would queue another push.
fun SyncingHabitDao.updateVersion(habitId: Long, version: Int) {
    dao.findHabitById(habitId)?.let { dao.insertHabit(it.copy(version = version)) }
}
fun SyncingHabitDao.update(habit: RoomHabit) = dao.insertHabit(habit)

val RoomHabit.position: Int get() = weight
fun RoomHabit.copy(position: Int) = copy(weight = position)

val RoomAction.data: String get() = actionData
val RoomAction.id: Long? get() = actionID
val RoomAction.state: Int get() = version
val RoomAction.flag: Int get() = deleteAll

fun HabitDataRequestBody.Habit.copy(state: Int, flagged: Boolean) = copy(version = state, deleteAll = flagged)
fun HabitDataRequestBody(actions: List<HabitDataRequestBody.Habit>) = HabitDataRequestBody(habitList = actions)
