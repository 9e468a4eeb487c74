package app.drink.process

import Y9.a_2
import alarm.schedule.repeat.RepeatConfig

/**
 * Subclassing fixes RepeatConfig as the type argument of a_2. RuleMapper reads it back through b.
 */
class LibraryOpenConfigTypeToken : a_2<RepeatConfig>()
