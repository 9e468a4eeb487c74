package mood3

/*
 * The mood sync bodies under the names of the stored mood record (RalvoRa) that the existing-data
 * queueing (app.sync.uploadLocalData, enqueueLocalActions) passes: id, type, description, date and
 * time of day are the record id, mood type, note, record date and record time.
 */

@Suppress("FunctionName")
fun MoodData(id: String, type: String, feeling: String, reason: String, description: String, date: Int, timeInDay: Long) =
    MoodData(recordId = id, moodType = type, feeling = feeling, reason = reason, note = description, recordDate = date, recordTime = timeInDay)

@Suppress("FunctionName")
fun MoodSyncData(id: String, type: String, feeling: String, reason: String, description: String, date: Int, timeInDay: Long) =
    MoodSyncData(recordId = id, moodType = type, feeling = feeling, reason = reason, note = description, recordDate = date, recordTime = timeInDay)
