package app.brinotor

import app.db.insertion.EntityInsertionAdapter

// TrackerDao's adapters under the names its callers use.

/** Inserts BrinoTorEvent rows (EntityInsertionAdapter table 1). */
val TrackerDao.insertAdapter: EntityInsertionAdapter get() = __insertAdapterOfRoomHabitRecord

/** Deletes BrinoTorEvent rows by id (EntityInsertAdapter kind 0). */
val TrackerDao.deleteAdapter: EntityInsertAdapter get() = __insertAdapterOfBrinoTorEvent
