package queries

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias InsertAdapter = app.db.insertion.EntityInsertionAdapter
typealias ListStatement = app.codec.LambdaDispatcher
