package crash

/** The process-wide crash handler (app.crash.CrashHandler). */
internal typealias CrashCatcher = app.crash.CrashHandler
