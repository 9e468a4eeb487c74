/*
 * Gson TypeToken that captures List<RepeatRule>, the same type as RepeatRuleCollectionToken.
 */
package app.habit3

import com.google.gson.reflect.TypeToken
import alarm.schedule.repeat.RepeatConfig.RepeatRule

class RepeatRuleListToken : TypeToken<List<RepeatRule>>() {
}
