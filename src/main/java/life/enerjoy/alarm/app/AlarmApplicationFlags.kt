package life.enerjoy.alarm.app

import debug.DebugFlags

/** Whether this is a development (debuggable) build, where config errors are thrown, not hidden. */
val AlarmApplication.isInDev: Boolean
    get() = DebugFlags.enabled
