package app.tracking

/** The queue of tracked events and logs, under the name the account pages use. */
typealias EventTracker = life.enerjoy.alarm.app.track.EventTracker
