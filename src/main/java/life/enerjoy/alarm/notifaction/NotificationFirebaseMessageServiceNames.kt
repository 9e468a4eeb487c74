package life.enerjoy.alarm.notifaction

import app.gallery.StreakSuspendTask
import app.network2.NetworkApi
import app.push.PushSyncManager
import app.util3.Logger2
import data.room.RoomDaoHolder
import data.room.findPushById
import kotlinx.coroutines.launch

/*
 * Members that NotificationFirebaseMessageService calls under the names of its compiled form, each
 * mapped onto the owner's real member.
 */

// ── push records ──────────────────────────────────────────────────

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

/**
 * Tells the push server the new push token (device/add), marks every push unregistered and sends
 * them again (StreakSuspendTask kind 8).
 */
fun PushSyncManager.syncToken() {
    launch { StreakSuspendTask(8).invoke(null) }
}

// ── logging ──────────────────────────────────────

/** Logs [message] with the stack trace of [error]. */
fun Logger2.Log.d(error: Throwable, message: Any?) = d("$message\n${error.stackTraceToString()}")
