package limit

/** The most days a repeat rule may pick. */
class RepeatLimit(val maxCount: Int)
