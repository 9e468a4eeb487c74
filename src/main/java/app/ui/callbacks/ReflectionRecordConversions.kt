package app.ui.callbacks

import app.db.insertion.ReflectionDao
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord

/** The stored record as the journal screens use it (see [toTaskCompleteConfig]). */
fun ReflectionRecord.toRalvoRa(): ReflectionRecordData = toTaskCompleteConfig()

/** The dao this one forwards to (kind 1 wrappers hold the database dao here). */
val ReflectionDao.dao: Any
    get() = delegate
