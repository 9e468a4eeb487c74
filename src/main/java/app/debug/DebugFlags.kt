package app.debug

/** The app's debug switches (debug.DebugFlags). */
typealias DebugFlags = debug.DebugFlags
