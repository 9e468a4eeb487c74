package timer

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias TimerDao_Impl = app.db.dao.TimerDaoImpl
