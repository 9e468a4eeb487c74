package app.ui.callbacks

import app.core.GsonHolder
import app.db.insertion.ReflectionDao
import com.google.gson.reflect.TypeToken
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord

/**
 * The stored record as the journal screens use it: [ReflectionRecord.content] holds the answers as a
 * JSON object from question index to answer text (see [ReflectionRecordData.toReflectionRecord]).
 */
fun ReflectionRecord.toRalvoRa(): ReflectionRecordData {
    val answers: HashMap<Int, String> = try {
        GsonHolder.gson.fromJson<HashMap<Int, String>>(content, object : TypeToken<HashMap<Int, String>>() {}.type)
    } catch (e: Exception) {
        null
    } ?: HashMap()
    return ReflectionRecordData(id, contentId, answers, date, timeInDay)
}

/** The dao this one forwards to (kind 1 wrappers hold the database dao here). */
val ReflectionDao.dao: Any
    get() = delegate
