package app.habit3

import Y9.a_2
import alarm.schedule.repeat.RepeatRule

/**
 * Subclassing keeps List<RepeatRule> readable at runtime through the generic superclass.
 */
class RepeatRuleListToken : a_2<List<RepeatRule>>() {
}
