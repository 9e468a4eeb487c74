package app.util

/** The app's debug switches (debug.DebugFlags). */
typealias DebugFlags = debug.DebugFlags
