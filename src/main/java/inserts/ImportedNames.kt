package inserts

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias InsertStatement = alarm.schedule.dao.LambdaAdapter
