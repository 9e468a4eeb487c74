package app.drink.process

import Y9.a_2
import app.drink.ExInfo

/**
 * Subclassing fixes ExInfo as the type argument of a_2. ProcessRecordMapper reads it back through
 * b.
 */
class AppOpenConfigTypeToken : a_2<ExInfo>()
