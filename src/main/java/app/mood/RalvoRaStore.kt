/*
 * An app-wide in-memory index of the mood database. reload reads every row through repository and
 * rebuilds two maps: records grouped by type, and per-date chains of RalvoRaNode. It then posts
 * the chain map to recordsLiveData. addRecord and deleteRecord write through repository and reload
 * at once, while syncRecord writes straight to the DAO and reloads only on request. A persisted
 * add counter in the "Mood" preference store queues a rating step on the first counted add.
 */
package app.mood

import app.rating.RateManager
import app.ratelimit.PreAlertTiming
import androidx.lifecycle.MutableLiveData
import app.ui.lambdas.DefaultProvider
import life.enerjoy.alarm.main.library.mood.db.MoodDataBase
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import ralvora.RalvoRaDao
import ralvora.RalvoRaNode
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import mood3.MoodSyncData
import app.prefs.longPreference

object RalvoRaStore : SettingsProvider {
    val recordChains = LinkedHashMap<Int, RalvoRaNode>()
    val recordsLiveData = MutableLiveData<Map<Int, RalvoRaNode>>()
    val recordsByKey = LinkedHashMap<String, ArrayList<RalvoRa>>()
    private val database = lazy(DefaultProvider(10))
    /**
     * This must stay below database, because initializers run in declaration order and this one
     * calls getDatabase(). The init block below likewise needs repository to be set.
     */
    private val repository = RalvoRaDao(getDatabase().getMoodDao())
    private var addTimes: Long by longPreference(this, "addTimes", 0L)

    init {
        reload()
    }

    /**
     * Builds a new list on each call, joining the groups in the order their types were first seen.
     */
    fun getAllRecords(): ArrayList<RalvoRa> {
        val allRecords = arrayListOf<RalvoRa>()
        for ((_, records) in recordsByKey) {
            allRecords.addAll(records)
        }
        return allRecords
    }

    fun getDatabase(): MoodDataBase {
        return database.value as MoodDataBase
    }

    fun reload() {
        val nodeChains = recordChains
        nodeChains.clear()
        val keyMap = recordsByKey
        keyMap.clear()
        for (record in repository.all) {
            val eventType = record.type
            val recordDateInt = record.date
            val records = keyMap[eventType]
            if (records != null) {
                records.add(record)
            } else {
                keyMap[record.type] = arrayListOf(record)
            }
            // Example: rows A (date 5), B (date 6) and C (date 5), read in that order, give
            // recordChains {5: A→C, 6: B}.
            var chain = nodeChains[recordDateInt]
            if (chain == null) {
                nodeChains[recordDateInt] = RalvoRaNode(record)
                continue
            }
            // Append the record at the end of this date's chain.
            while (chain?.next != null) {
                chain = chain.next
            }
            if (chain != null) {
                chain.next = RalvoRaNode(record)
            }
        }
        // postValue hands the map to observers on the main thread, so reload may run on another
        // thread.
        recordsLiveData.postValue(nodeChains)
    }

    fun addRecord(ralvoRa: RalvoRa, from: String) {
        repository.insert(ralvoRa)
        reload()
        if (from != "affirmation" && from != "HomePage") {
            addTimes += 1L
            // The counter only grows here, so FirstMoodRecorded is queued just once, on the first
            // add from a source other than "affirmation" or "HomePage".
            if (addTimes == 1L) {
                val q = RateManager.taskQueue
                q.enqueue(PreAlertTiming.FirstMoodRecorded)
            }
        }
    }

    fun syncRecord(record: MoodSyncData, reload: Boolean) {
        val dao = getDatabase().getMoodDao()
        var id = record.recordId
        if (id == null) id = ""
        val stored = dao.getById(id)
        // Only a new id or a higher version is applied: a stored version 3 with incoming 3 is
        // ignored, while incoming 4 is applied. A positive deletedAt deletes the row; otherwise
        // commas in feeling and reason become "、" before the insert.
        if (stored == null || stored.version < record.version) {
            var deleted = record.deletedAt
            if (deleted == null) deleted = 0L
            if (deleted > 0L) {
                val delDao = getDatabase().getMoodDao()
                var delId = record.recordId
                if (delId == null) delId = ""
                delDao.delete(delId)
            } else {
                val insDao = getDatabase().getMoodDao()
                var insId = record.recordId
                if (insId == null) insId = ""
                val existing = insDao.getById(insId)
                if (!(existing == null || existing.version < record.version)) return
                var recId = record.recordId
                if (recId == null) recId = ""
                val newRecord = RalvoRa(
                    recId, record.moodType, record.note,
                    record.feeling.replace(",", "、"),
                    record.reason.replace(",", "、"),
                    record.recordDate, record.recordTime
                )
                getDatabase().getMoodDao().insert(newRecord)
            }
            // With reload false, the maps and recordsLiveData stay stale until a later reload.
            if (reload) this.reload()
        }
    }

    /** Deletes the record [id] (the server is told through the wrapped dao) and reloads. */
    fun deleteRecord(id: String) {
        repository.delete(id)
        reload()
    }

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("Mood")
    }
}
