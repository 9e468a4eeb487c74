/*
 * Pushes locally queued sync actions to the server in a fixed chain: habits with records, then
 * reflections, then moods. Each stage runs only when the previous collect call returned true. Rows
 * are deleted only after their upload returns 200. The shared isPushing flag is cleared on every
 * exit path, and most paths then start the next round.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.util.ComposeHelpers
import debug.DebugFlags
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction
import life.enerjoy.alarm.app.AlarmApplication

/**
 * Uploads pending habit data in batches while the network is available.
 * A failed upload bumps the failure counter; after 3 failures the anonymous data is marked as migrated.
 */
internal suspend fun CoroutineScope.HabitSyncJob() {
    try {
        val sm = HabitSyncManager
        // Keep running sync rounds until the existence action is present
        while (!sm.hasGenerateExistAction) {
            sm.generateExistActions()
        }

        val application = AlarmApplication.instance
        val cm = ComposeHelpers.getApplicationInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An exception from reading the active network is handled the same way as having no
        // network.
        val ni: NetworkInfo? = try { cm.activeNetworkInfo } catch (e: Exception) { e.printStackTrace(); null }
        if (ni == null || !ni.isAvailable) {
            // This exit clears isPushing without calling checkAndSync or startSyncIfNeeded.
            HabitSyncManager.isPushing.set(false)
            return
        }

        val habitIds = linkedSetOf<Long>()
        val habits = arrayListOf<RoomHabitAction>()
        // The collect call fills habitIds and habits in place; its Boolean result, not the list
        // size, decides whether records are gathered.
        val hasHabits = sm.collectHabitBatch(habitIds, habits)

        val deletedIds = linkedSetOf<Long>()
        val reflections = arrayListOf<RoomRecordAction>()
        var hasReflections = false

        if (hasHabits) {
            // Records get the space left of 500 once habits are counted; for example, 120 habits
            // leave 380.
            val remaining = 500 - habits.size
            hasReflections = sm.collectRecordBatch(remaining, deletedIds, reflections)
        }

        val total = habits.size + reflections.size
        if (total > 0) {
            val pushBody = sm.buildPushRequest(habits, reflections)
            val result = ServerApi.submitRequest(pushBody)
            // Any status other than 200 counts as a failure, and the collected rows stay in the
            // database to be sent again.
            if (result != 200) {
                if (++HabitSyncManager.anonymityErrorCount >= 3) {
                    sm.markAnonymousMigrated()
                }
                HabitSyncManager.isPushing.set(false)
                sm.checkAndSync()
                return
            }

            // Deletion happens only after a 200, so rows are never removed without an upload.
            // deletedIds was filled by collectRecordBatch.
            HabitSyncManager.database().actionDao().deleteHabitActions(habitIds.toList())
            HabitSyncManager.database().actionDao().deleteRecordActions(deletedIds.toList())
        }

        val eventIds = linkedSetOf<Long>()
        val events = arrayListOf<RoomReflectionAction>()
        var hasEvents = false

        // Reflections are sent only when the record collect returned true, so a round without
        // habits skips every later stage.
        if (hasReflections) {
            hasEvents = sm.collectReflectionBatch(eventIds, events)
            if (events.isNotEmpty()) {
                val eventPush = sm.buildReflectionRequest(events)
                val eventResult = ServerApi.submitEvent(eventPush)
                if (eventResult != 200) {
                    if (++HabitSyncManager.anonymityErrorCount >= 3) {
                        sm.markAnonymousMigrated()
                    }
                    HabitSyncManager.isPushing.set(false)
                    sm.checkAndSync()
                    return
                }
                HabitSyncManager.database().actionDao().deleteReflectionActions(eventIds.toList())
            }
        }

        var hasPoints = false
        // Moods follow the same rule, gated by the reflection collect result.
        if (hasEvents) {
            val pointIds = linkedSetOf<Long>()
            val points = arrayListOf<RoomMoodAction>()
            hasPoints = sm.collectMoodBatch(pointIds, points)
            if (points.isNotEmpty()) {
                val pointPush = sm.buildMoodRequest(points)
                val pointResult = ServerApi.submitData(pointPush)
                if (pointResult != 200) {
                    if (++HabitSyncManager.anonymityErrorCount >= 3) {
                        sm.markAnonymousMigrated()
                    }
                    HabitSyncManager.isPushing.set(false)
                    sm.checkAndSync()
                    return
                }
                HabitSyncManager.database().actionDao().deleteMoodActions(pointIds.toList())
            }
        }

        if (DebugFlags.enabled) Logger2.get("HabitSyncManager")
        // The flag is cleared before the follow-up sync is requested.
        HabitSyncManager.isPushing.set(false)
        if (hasPoints) {
            // Only pending habit and record rows are counted; reflection and mood rows do not
            // affect this choice.
            val pending = HabitSyncManager.database().actionDao().countHabitActions() +
                    HabitSyncManager.database().actionDao().countRecordActions()
            if (pending > 0) {
                HabitSyncManager.startSyncIfNeeded()
            } else {
                sm.checkAndSync()
            }
        } else {
            HabitSyncManager.startSyncIfNeeded()
        }
    } catch (e: Exception) {
        // Any exception ends the round with the flag cleared and no follow-up sync requested.
        HabitSyncManager.isPushing.set(false)
    }
}
