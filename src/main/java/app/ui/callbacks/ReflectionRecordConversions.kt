package app.ui.callbacks

import app.db.insertion.ReflectionDao

/** The dao this one forwards to (kind 1 wrappers hold the database dao here). */
val ReflectionDao.dao: Any
    get() = delegate
