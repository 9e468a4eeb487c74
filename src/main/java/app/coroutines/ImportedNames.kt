package app.coroutines

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias LaunchMode = kotlinx.coroutines.CoroutineStart

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
