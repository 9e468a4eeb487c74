package habit.sync

import app.brinotor.BrinoTor
import app.habit2.Record
import app.habit2.HabitRecordPullBody
import app.habit2.RecordPushResponseBody
import app.habit3.ActionDao
import app.habit3.HabitRoutineRepository
import app.sync.ServerApi
import app.barcode.BarcodeWriter
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

// The names HabitSyncManager6 (the habit-record sync) calls, on the first-commit classes that hold them.

/** The habit-record sync: push the queued record actions, pull the account's records. */
interface ActionType6 {
    suspend fun pushActions(
        collectActions: (MutableSet<Long>, MutableList<RoomAction>, String) -> Boolean,
        actionDao: () -> ActionDao,
        progressCallback: (Int, Int) -> Unit,
    ): Boolean

    suspend fun pullData(progress: (Int, Int) -> Unit, actionDao: () -> ActionDao): Boolean
}

val ServerApi.jsonMediaType: MediaType get() = "application/json; charset=utf-8".toMediaType()
fun ServerApi.hasApiKey() = BarcodeWriter.hasApiKey()
fun ServerApi.hasStoredToken() = BarcodeWriter.hasStoredToken()

fun BrinoTor.logEvent(name: String, parameters: Map<String, Any?>) = trackEvent(name, parameters)

val HabitRecordPullBody.Data.data: List<Record> get() = recordList

val RecordPushResponseBody.Data.success get() = version
val RecordPushResponseBody.Data.fail get() = errHabitRecord
val RecordPushResponseBody.Data.conflict get() = recordList
/** The record's key in the action queue: "habitId~day". */
val RecordPushResponseBody.Data.Version.recordId get() = "$habitId~$day"

@JvmName("updateRecordVersion")
fun ActionDao.updateVersion(relatedId: String, actionType: String, version: String) = insertAction(version.toInt(), actionType, relatedId)

/** The pushed records' server versions, kept on the stored records. */
fun HabitRoutineRepository.updateVersions(versions: List<RecordPushResponseBody.Data.Version>) =
    versions.forEach { v ->
        database.getTaskDao().findRecordByDayAndHabit(v.day, v.habitId)?.let { database.getTaskDao().updateRecord(it.copy(version = v.version)) }
    }

/** The cached days of records dropped, so the screens read the synced records again. */
fun HabitRoutineRepository.clearStoredData() = trimRecordCache(true)
