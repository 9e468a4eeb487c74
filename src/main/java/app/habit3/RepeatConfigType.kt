/*
 * Captures RepeatConfig as a Gson TypeToken for generic deserialization.
 */
package app.habit3

import com.google.gson.reflect.TypeToken
import alarm.schedule.repeat.RepeatConfig

class RepeatConfigType : TypeToken<RepeatConfig>()
