package app.drink.process

import com.google.gson.reflect.TypeToken
import alarm.schedule.repeat.RepeatConfig

/**
 * Subclassing fixes RepeatConfig as the type argument of TypeToken. ProcessRecordMapper reads it back through its type.
 */
class HomeBarConfigTypeToken : TypeToken<RepeatConfig>()
