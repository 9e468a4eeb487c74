package app.log

import app.util.Helpers
import app.util3.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The crash reporter (Crashlytics): `CrashLog.getInstance().recorder.log(message)`. */
object CrashLog {
    fun getInstance(): CrashLog = this

    val recorder: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
}

/** Texts of log entries. */
object LogText {
    /** The tracker event [event] joined into a log line (app.util.Helpers.concatChecked). */
    fun join(event: String, prefix: String, value: String, name: String, params: Map<String, Any?>?): String =
        Helpers.concatChecked(event, prefix, value, name, params)
}

/** The app's loggers. */
object Logs {
    val main: Logger2 get() = Logger2
}
