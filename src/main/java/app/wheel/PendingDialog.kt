package app.wheel

/** A popup waiting for its timing (ScreenEntry: kind 0 the wheel). */
typealias PendingDialog = ScreenEntry

