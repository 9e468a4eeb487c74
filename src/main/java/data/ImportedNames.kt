package data

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias IdStatement = app.db.insertion.RoomQueryFunction
typealias RecordInsertAdapter = app.db.insertion.EntityInsertionAdapter
typealias UpdateStatement = app.db.insertion.RecordVersionUpdate
