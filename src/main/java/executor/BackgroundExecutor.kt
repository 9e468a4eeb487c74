package executor

/** The app's background executor under the package some compiled code names. */
typealias BackgroundExecutor = executors.BackgroundExecutor
