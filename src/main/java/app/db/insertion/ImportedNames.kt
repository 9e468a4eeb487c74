package app.db.insertion

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ActionEntityAdapter = app.db.insertion.EntityInsertionAdapter
typealias InsertionAdapter = app.db.insertion.EntityInsertionAdapter
typealias RecordInsertAdapter = app.db.insertion.EntityInsertionAdapter
typealias StringKeyQuery = app.db.insertion.RoomQueryFunction
