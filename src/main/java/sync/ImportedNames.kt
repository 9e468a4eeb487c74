package sync

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias RecordSyncTask = app.coroutine.lambda.BranchingSuspendLambda
