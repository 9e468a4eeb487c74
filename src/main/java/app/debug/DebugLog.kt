package app.debug

/** Debug switches (debug.DebugFlags). */
typealias DebugLog = debug.DebugFlags
