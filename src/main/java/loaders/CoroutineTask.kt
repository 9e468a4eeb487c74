package loaders

/** The merged suspend lambda of the statistics and other screens (first-commit MultiStepCoroutine). */
typealias CoroutineTask = app.coroutine4.MultiStepCoroutine
