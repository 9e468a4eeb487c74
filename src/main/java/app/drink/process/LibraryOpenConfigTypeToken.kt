package app.drink.process

import com.google.gson.reflect.TypeToken
import alarm.schedule.repeat.RepeatConfig

/**
 * Subclassing fixes RepeatConfig as the type argument of TypeToken. RuleMapper reads it back through its type.
 */
class LibraryOpenConfigTypeToken : TypeToken<RepeatConfig>()
