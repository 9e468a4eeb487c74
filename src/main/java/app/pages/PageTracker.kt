package app.pages

import tracking.ContentEvents

/** Events sent when a content page opens. */
object PageTracker {
    @JvmStatic
    fun enter(event: String) = ContentEvents.trackEvent(event)
}
