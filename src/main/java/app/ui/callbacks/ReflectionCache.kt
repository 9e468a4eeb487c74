/*
 * Keeps reflection records grouped by day in memory, backed by a Room database opened lazily
 * through ReflectionSupplier(0). Object initialization opens the database, wraps its DAO and then
 * fills the map, so the map is loaded on first access. saveRecord writes incoming sync data only
 * when it is newer than the stored row, and can reload the map afterwards.
 */
package app.ui.callbacks

import app.db.insertion.ReflectionDao
import app.lazy.LazyUtils
import app.reflection.ReflectionSyncData
import life.enerjoy.alarm.main.library.reflection.db.ReflectionDataBase
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord

object ReflectionCache {
    /**
     * Keys come from each record's date; the LinkedHashMap keeps days in the order getAll first
     * returns them.
     */
    val recordsByDay = LinkedHashMap<Int, List<ReflectionRecordData>>()

    val databaseLazy = LazyUtils.create(ReflectionSupplier(0))
    val reflectionDao = ReflectionDao((databaseLazy.value as ReflectionDataBase).reflectionDao())

    init {
        loadRecords()
    }

    fun loadRecords() {
        recordsByDay.clear()
        (reflectionDao.dao as ReflectionDao).getAll().forEach { record: ReflectionRecord ->
            val date = record.date
            // Appends to that day's list, e.g. records dated 5, 7, 5 give {5: [first, third], 7:
            // [second]}.
            recordsByDay[date] = recordsByDay[date]?.plus(record.toTaskCompleteConfig()) ?: listOf(record.toTaskCompleteConfig())
        }
    }

    fun saveRecord(record: ReflectionSyncData, shouldRefresh: Boolean) {
        val dao = (databaseLazy.value as ReflectionDataBase).reflectionDao()
        val existingRecord = dao.getById(record.recordId ?: "")

        // Equal versions are ignored, so only a strictly higher version replaces or deletes a
        // stored record.
        if (existingRecord == null || existingRecord.version < record.version) {
            // A null or zero deletedAt means the record is live and gets inserted.
            val isDeleted = (record.deletedAt ?: 0L) > 0L
            if (isDeleted) (databaseLazy.value as ReflectionDataBase).reflectionDao().deleteById(record.recordId ?: "")
            else (databaseLazy.value as ReflectionDataBase).reflectionDao().insert(ReflectionRecord(id = record.recordId ?: "", contentId = record.contentId, content = record.content, date = record.recordDate, timeInDay = record.recordTime, version = record.version))
            // Passing false lets a caller save many records and call loadRecords once at the end.
            if (shouldRefresh) loadRecords()
        }
    }
}
