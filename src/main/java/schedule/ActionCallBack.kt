package schedule

/** The DAO of the action log (table Action) that local changes are written to for the sync. */
typealias ActionCallBack = app.habit3.ActionDao
