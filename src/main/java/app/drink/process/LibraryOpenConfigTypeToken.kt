package app.drink.process

import alarm.schedule.repeat.RepeatConfig
import com.google.gson.reflect.TypeToken

/**
 * Subclassing fixes RepeatConfig as the type argument of TypeToken. RuleMapper reads it back through its type.
 */
class LibraryOpenConfigTypeToken : TypeToken<RepeatConfig>()
