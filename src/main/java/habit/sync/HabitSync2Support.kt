package habit.sync

import app.mood.RalvoRaStore
import app.sync.api.SyncApi
import mood3.MoodData
import mood3.MoodPullData
import mood3.MoodPushResponse
import mood3.MoodSyncData
import okhttp3.RequestBody
import ralvora.RalvoRaDao

// The names HabitSyncManager2 (the mood sync) calls, on the first-commit classes that hold them under other names.

suspend fun SyncApi.pushMoodActions(body: RequestBody) = pushMoods(body)
suspend fun SyncApi.pullMoodActions(body: RequestBody) = pullMoods(body)

fun MoodData.copyWithVersion(version: Int) = copy(version = version)

val MoodPushResponse.PushResponseBody.successList: List<MoodPushResponse.PushResponseBody.RecordVersion> get() = version
val MoodPushResponse.PushResponseBody.failList: List<Any> get() = errRalvoRa
val MoodPushResponse.PushResponseBody.conflictList: List<MoodSyncData> get() = recordList
val MoodPushResponse.PushResponseBody.RecordVersion.id: String get() = recordId

val MoodPullData.PullPayload.records: List<MoodSyncData> get() = recordList
val MoodPullData.PullPayload.remainCount: Int get() = lastCount
val MoodSyncData.syncToken: Long get() = updatedAt
val MoodSyncData.id: String? get() = recordId

/** A pulled (or conflicting) mood stored as the mood store stores one (when newer than the stored one). */
fun RalvoRaStore.saveRecord(record: MoodSyncData, reload: Boolean) = syncRecord(record, reload)
/** The mood table's dao: update(version, id) sets a record's version. */
val RalvoRaStore.versionStore: RalvoRaDao get() = getDatabase().getMoodDao()
/** The moods re-read from the database (nothing in the build sets the need_fix_mood flag). */
fun RalvoRaStore.fixMoodData() = reload()
