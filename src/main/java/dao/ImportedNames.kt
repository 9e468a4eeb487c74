package dao

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ProcessDao_Impl = app.drink.process.ProcessDaoImpl
