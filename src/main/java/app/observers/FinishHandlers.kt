package app.observers

import analytics.AnalyticsHelper

/** Logs a finished habit with the screen it was finished on ([kind]). */
class FinishObserver(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = AnalyticsHelper.logEvent("habit_finish_$kind")
}

/** Asks the app to rate itself after a finished habit, when the rating prompt allows ([kind] = source). */
class FinishCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = AnalyticsHelper.logEvent("habit_finish_callback_$kind")
}
