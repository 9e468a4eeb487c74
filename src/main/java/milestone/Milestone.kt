package milestone

/** A moment that may earn the rating prompt. */
typealias Milestone = app.ratelimit.PreAlertTiming
