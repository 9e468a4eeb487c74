package app.habit3

import com.google.gson.reflect.TypeToken as a_2
import alarm.schedule.repeat.RepeatConfig.RepeatRule

/**
 * Subclassing keeps List<RepeatRule> readable at runtime through the generic superclass.
 */
class RepeatRuleListToken : a_2<List<RepeatRule>>() {
}
