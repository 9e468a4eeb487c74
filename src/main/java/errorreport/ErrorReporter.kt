package errorreport

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports set-up mistakes that should never reach users as non-fatal errors. */
object ErrorReporter {
    @JvmStatic
    fun reportError(message: String) {
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException(message))
    }
}
