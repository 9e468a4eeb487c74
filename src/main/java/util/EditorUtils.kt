package util

import analytics.AnalyticsHelper
import debug.DebugFlags
import timber.log.Timber
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Records a user action (an analytics event without parameters). */
object ActionRecorder {
    fun record(action: String) = AnalyticsHelper.logEvent(action)
}

/** Dates as the editor shows them. */
object DateFormats {
    /** The mood note page's date, e.g. "March 5, 2025". */
    const val TIME_FORMAT_MMMMDYYYY = "MMMM d, yyyy"

    fun format(date: LocalDate, pattern: String): String =
        date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
}

/** The app's debug logs by area; a message is only built while debug logging is on. */
object Logs {
    class Log(private val tag: String) {
        fun debug(message: () -> Any?) {
            if (DebugFlags.enabled) Timber.tag(tag).d(message().toString())
        }
    }

    val main = Log("main")
    val routine = Log("routine")
}
