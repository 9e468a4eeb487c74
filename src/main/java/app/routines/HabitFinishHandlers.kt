package app.routines

import analytics.AnalyticsHelper
import androidx.compose.runtime.DisposableEffectResult
import app.actions.ScreenshotDetector
import app.core.EventBus
import app.habit3.HabitRoutineRepository

/** Logs that a habit was finished (the HABIT_FINISH event). */
class HabitFinishListener : (Any?) -> Unit {
    override fun invoke(value: Any?) = AnalyticsHelper.logEvent("habit_finish")
}

/** Registration of a screen's HABIT_FINISH handlers and its screenshot callback, undone on dispose. */
class DisposeRegistration(
    val observer: (Any?) -> Unit,
    val listener: (Any?) -> Unit,
    val callback: (Any?) -> Unit,
    val refresher: (Any?) -> Unit,
    val detector: ScreenshotDetector,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        EventBus.unregister("HABIT_FINISH", observer)
        EventBus.unregister("HABIT_FINISH", listener)
        EventBus.unregister("HABIT_FINISH", callback)
        EventBus.unregister("HABIT_FINISH", refresher)
        detector.listener = null
    }
}
