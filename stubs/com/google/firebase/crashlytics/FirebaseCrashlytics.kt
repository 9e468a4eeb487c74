// Stand-in for the Firebase Crashlytics SDK (crash reporting, not rebuilt here): the calls the app
// makes, with the log lines and recorded exceptions kept in memory instead of being uploaded.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private val lines = ArrayDeque<String>()

    /** Breadcrumb lines logged so far, oldest first (at most 64 kept). */
    val logLines: List<String>
        get() = synchronized(lines) { lines.toList() }

    /** Exceptions recorded so far. */
    val recordedExceptions: MutableList<Throwable> = ArrayList()

    /** The SDK's logging core, which the compiled code logs through (`.core.log(...)`, `.logger.log(...)`). */
    val core: FirebaseCrashlytics get() = this

    val logger: FirebaseCrashlytics get() = this

    /** The logging core under its R8 name (`FirebaseCrashlytics.getInstance().a.b(line)`). */
    val a: FirebaseCrashlytics get() = this

    /** log(message) under its R8 name. */
    fun b(message: String) = log(message)

    fun log(message: String) {
        synchronized(lines) {
            if (lines.size == 64) lines.removeFirst()
            lines.addLast(message)
        }
    }

    /** The user id attached to later reports. */
    var userId: String? = null
        private set

    fun setUserId(identifier: String) {
        userId = identifier
    }

    /** Whether crash reports would be collected (the app turns this on only with privacy consent). */
    @Volatile
    var collectionEnabled: Boolean = true
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun recordException(throwable: Throwable) {
        synchronized(recordedExceptions) { recordedExceptions.add(throwable) }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
