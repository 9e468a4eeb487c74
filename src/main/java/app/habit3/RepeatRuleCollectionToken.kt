/*
 * Gson TypeToken subclass that keeps List<RepeatRule> as a full generic type for deserialization.
 */
package app.habit3

import com.google.gson.reflect.TypeToken
import alarm.schedule.repeat.RepeatConfig.RepeatRule

class RepeatRuleCollectionToken : TypeToken<List<RepeatRule>>() {
}
