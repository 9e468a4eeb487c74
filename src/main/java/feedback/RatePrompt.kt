package feedback

import app.ratelimit.PreAlertTiming
import app.rating.RateManager

/** Hands app events to the rate prompt; an event that is one of its moments is queued. */
object RatePrompt {
    fun onEvent(eventName: String) {
        val timing = PreAlertTiming.entries.firstOrNull { it.eventName == eventName } ?: return
        RateManager.taskQueue.enqueue(timing)
    }
}
