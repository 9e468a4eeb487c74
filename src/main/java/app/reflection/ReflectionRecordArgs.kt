package app.reflection

/**
 * The reflection sync body under the names of the stored reflection record that the existing-data
 * queueing (app.sync.uploadLocalData, enqueueLocalActions) passes: id, date and time of day are the
 * record id, record date and record time.
 */
@Suppress("FunctionName")
fun ReflectionSyncData(id: String, contentId: String, content: String, date: Int, timeInDay: Long) =
    ReflectionSyncData(recordId = id, contentId = contentId, content = content, recordDate = date, recordTime = timeInDay)
