package app.debug

/** The debug switches (debug.DebugFlags). */
typealias DebugConfig = debug.DebugFlags
