package habit.sync

import app.habit3.ActionDao
import app.reflection.ReflectionActionResponseData
import app.ui.callbacks.ReflectionCache
import app.util.Helpers
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// The names HabitSyncManager3 (the reflection sync) calls, on the first-commit classes that hold them.

/** The reflection sync: push the queued reflection actions, pull the account's reflections. */
interface ActionType3 {
    suspend fun syncReflection(fetchActions: ReflectionCollector, serviceFactory: ReflectionDaoFactory, reporter: ProgressReporter): Boolean
    suspend fun pullReflection(reportProgress: ProgressReporter, serviceFactory: ReflectionDaoFactory): Boolean
}

/** The action queue the reflection sync reads and updates. */
typealias ReflectionDaoFactory = () -> ActionDao

/** Collects the next batch of queued reflection actions (record ids, actions); answers whether it was the last. */
typealias ReflectionCollector = (MutableSet<String>, ArrayList<RoomAction>, String) -> Boolean

fun Helpers.toJsonBody(factory: RequestBody.Companion, json: String): RequestBody =
    with(factory) { json.toRequestBody("application/json".toMediaTypeOrNull()) }

/** The pushed records' server versions, kept on the stored reflections. */
fun ReflectionCache.updateVersions(versions: List<ReflectionActionResponseData.Data.Version>) =
    versions.forEach { reflectionDao.updateVersion(it.version, it.recordId) }
