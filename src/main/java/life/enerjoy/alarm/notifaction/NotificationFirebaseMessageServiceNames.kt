package life.enerjoy.alarm.notifaction

import alarm.schedule.repeat.RecordStatus
import analytics.EventLogger
import app.context.AppContext
import app.gallery.StreakSuspendTask
import app.habit3.HabitDao
import app.habit3.HabitRoutineRepository
import app.habit3.isScheduledOn
import app.network2.NetworkApi
import app.prefs.PreferenceStore
import app.push.PushSyncManager
import app.push.model.RemotePushReceiverData
import app.util3.DateUtils
import app.util3.Logger2
import data.room.RoomDaoHolder
import data.room.findPushById
import kotlinx.coroutines.launch
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.push.db.PushDataBase

/*
 * Members that NotificationFirebaseMessageService calls under the names of its compiled form, each
 * mapped onto the owner's real member.
 */

// ── the cloud message's data ──────────────────────────────────────

fun RemotePushReceiverData.getRecordId(): String = recordId

fun RemotePushReceiverData.getTitle(): String = title

/** The message's text (desc): the notification's body when no habit names it. */
fun RemotePushReceiverData.getType(): String = desc

// ── push records ──────────────────────────────────────────────────

/** The push table's DAO. */
fun PushDataBase.notificationDao(): RoomDaoHolder = pushDao()

/**
 * A push row as the messaging service reads it: id is the push's related id (the habit id of a
 * habit push), state is 0 while the push is live and 1 once it is flagged for removal. The push
 * table keeps no text, so title and body are empty: the per-type handlers write their own.
 */
data class PushRecord(val id: String, val type: String, val title: String, val body: String, val state: Int)

/** The push row of push id [id], or null when this device has none. */
fun RoomDaoHolder.findById(id: Int): PushRecord? =
    findPushById(id)?.let { PushRecord(it.relatedId, it.type, "", "", if (it.toBeRemove) 1 else 0) }

/**
 * The per-type push handlers: for each type a listener is registered for (PushManager.init), a
 * handler taking (title, body, relatedId) that hands the push to the listeners of that type.
 */
val PushSyncManager.handlers: Map<String, (String, String, String) -> Unit>
    get() = listeners.map { it.type() }.distinct().associateWith { type ->
        { title: String, body: String, relatedId: String -> notifyListeners(type, title, body, relatedId) }
    }

/**
 * A message came for push [recordId] that this device does not know: the push is deleted on the
 * push server (rule/delete), so it is not sent again; [onSuccess] or [onFailure] runs after.
 */
fun PushSyncManager.onMissingRecord(recordId: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
    val token = getReminderToken()
    if (token.isEmpty()) return
    launch {
        if (NetworkApi.getInstance().deletePush(recordId, token)) onSuccess() else onFailure()
    }
}

/** The push settings store ("alarm.notification", which keeps "user_token"). */
val PushSyncManager.userPreferences: PreferenceStore get() = getSettings()

operator fun PreferenceStore.set(key: String, value: String) = putString(key, value)

/**
 * Tells the push server the new push token (device/add), marks every push unregistered and sends
 * them again (StreakSuspendTask kind 8).
 */
fun PushSyncManager.syncToken() {
    launch { StreakSuspendTask(8).invoke(null) }
}

// ── habits ────────────────────────────────────────────────────────

fun HabitRoutineRepository.database(): HabitDataBase = database


fun HabitDao.findHabit(habitId: Long): RoomHabit? = findHabitById(habitId)

/** The record of habit [habitId] on day [day], or null. */
fun HabitDao.findRecord(day: Int, habitId: Long): RoomHabitRecord? = findRecordByDayAndHabit(day, habitId)


/** Whether the habit is scheduled on day [day]. */
fun RoomHabit.isActiveOn(day: Int): Boolean = isScheduledOn(day)

val RoomHabitRecord.status: RecordStatus get() = finishStatus

/** Today's day index. */
fun DateUtils.currentDay(): Int = getTodayIndex()

// ── logging, context, events ──────────────────────────────────────

/** A debug logger under [tag] (null: the caller's class). */
@Suppress("UnusedReceiverParameter")
fun Logger2.create(tag: String?): Logger2.Log = Logger2.Log(tag)

/** Logs [message] with the stack trace of [error]. */
fun Logger2.Log.d(error: Throwable, message: Any?) = d("$message\n${error.stackTraceToString()}")

@Suppress("UnusedReceiverParameter")
fun AppContext.appContext(): android.content.Context = get()

/** Logs the event [name] with [params]. */
@Suppress("UnusedReceiverParameter")
fun EventLogger.track(name: String, params: Map<String, Any?>) = logEvent(name, params)
