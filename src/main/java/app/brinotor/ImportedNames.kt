package app.brinotor

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias SqlArgsQueryFunction = app.brinotor.SqlQueryFunction1
