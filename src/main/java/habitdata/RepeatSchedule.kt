package habitdata

import habit.RepeatType

/** A habit's repeat schedule and its repeat rule. */
interface RepeatSchedule : Schedulable {
    val rule: Lazy<RepeatType>
}
