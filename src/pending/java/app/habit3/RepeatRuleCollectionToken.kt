package app.habit3

import Y9.a_2
import alarm.schedule.repeat.RepeatRule

/**
 * This has the same type argument as RepeatRuleListToken; both capture List<RepeatRule>.
 */
class RepeatRuleCollectionToken : a_2<List<RepeatRule>>() {
}
