package app.habit3

import com.google.gson.reflect.TypeToken as a_2
import alarm.schedule.repeat.RepeatConfig.RepeatRule

/**
 * This has the same type argument as RepeatRuleListToken; both capture List<RepeatRule>.
 */
class RepeatRuleCollectionToken : a_2<List<RepeatRule>>() {
}
