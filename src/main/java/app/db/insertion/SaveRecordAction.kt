/*
 * Runs one of four small side-effect actions chosen by kind, each keyed by the payload string.
 * Kind 0 pushes the same reflection action that ReflectionDao.deleteById pushes, and kind 2 pushes
 * a mood action with a JSON body, both with operation type 2. Kind 1 looks up an icon entry, and
 * any other kind removes a custom tag. run returns Unit for every kind except 1, which returns its
 * lookup result, and the top-level function wraps run as a coroutine body, ignoring its completion
 * argument.
 */
package app.db.insertion

import app.alarm.vip.AlarmVipManager
import app.core.GsonHolder
import app.habit3.HabitRoutineRepository
import app.sync.HabitSyncManager
import life.enerjoy.alarm.schedule.db.RoomAction
import mood3.MoodSyncData

class SaveRecordAction(
    val kind: Int,
    val payload: String,
) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                HabitSyncManager.pushAction(
                    RoomAction(
                        actionID = null,
                        actionType = "reflection",
                        relatedID = payload,
                        operationType = 2,
                        actionData = "",
                        version = 0,
                        deleteAll = 0,
                    ),
                    false,
                )
                Unit
            }

            // Returns the map value for the first search key that contains payload as a substring;
            // the result is null if the key list or the map is null, or if no key matches.
            1 -> AlarmVipManager.iconSearchKeys?.firstOrNull { it.contains(payload) }?.let { key ->
                AlarmVipManager.iconSearchMap?.get(key)
            }

            2 -> {
                // The record is stamped with the current time and uses payload both as its
                // description and as the action's relatedID.
                val now = System.currentTimeMillis()
                val json = GsonHolder.getGson().toJson(
                    MoodSyncData(
                        version = 0,
                        isTracking = 766,
                        id = 0L,
                        timestamp = now,
                        description = payload,
                        descriptionImageUrl = null,
                        feelingImageUrl = null,
                        reasonImageUrl = null,
                        descriptionLike = null,
                    ),
                )
                HabitSyncManager.pushAction(
                    RoomAction(
                        actionID = null,
                        actionType = "mood",
                        relatedID = payload,
                        operationType = 2,
                        actionData = json,
                        version = 0,
                        deleteAll = 0,
                    ),
                    false,
                )
                Unit
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here and removes the custom tag named by
                // payload.
                HabitRoutineRepository.removeCustomTag(payload)
                Unit
            }
        }
    }
}

/** The action as a coroutine body (the compiled call passes its completion, none). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveRecordAction(kind: Int, payload: String, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { SaveRecordAction(kind, payload).run() }
