package change

/** The goal edit of a habit (see [changes.GoalChange]). */
typealias GoalChange = changes.GoalChange
