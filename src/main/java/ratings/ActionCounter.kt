package ratings

/** Counts of user actions. */
typealias ActionCounter = util.ActionCounter
