package life.enerjoy.alarm.app

import debug.DebugFlags

/** Whether this is a development (debuggable) build, where config errors are thrown, not hidden. */
val AlarmApplication.isInDev: Boolean
    get() = DebugFlags.enabled

/** Whether this is a debuggable build. */
val AlarmApplication.Companion.isDebug: Boolean
    get() = DebugFlags.enabled

/** The application as a context. */
val AlarmApplication.Companion.context: android.content.Context
    get() = instance
