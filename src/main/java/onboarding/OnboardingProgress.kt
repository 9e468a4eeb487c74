package onboarding

import app.ratelimit.PreAlertTiming
import app.rating.RateManager

/** Progress through the onboarding moments. */
object OnboardingProgress {
    object Tracker {
        /** Marks [step] as reached: the rate prompt may show at this moment. */
        fun complete(step: PreAlertTiming) {
            RateManager.taskQueue.enqueue(step)
        }
    }

    val tracker = Tracker
}
