package life.enerjoy.alarm.notifaction

import app.brinotor.logEvent

/** An event of the notification pages to the app's event tracker. */
internal fun logTracker(name: String) = logEvent(name)
