package task

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ActionDao_Impl = app.habit3.ActionDao
typealias ActionRepository = app.db.dao.TimerDaoLogger
typealias TaskDao = app.habit3.HabitDao
typealias TaskDao_Impl = app.habit3.TaskDaoImpl
typealias TaskRepository = app.habit3.SyncingHabitDao
