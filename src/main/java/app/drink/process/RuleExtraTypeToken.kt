package app.drink.process

import Y9.a_2
import app.drink.ExInfo

/**
 * Subclassing fixes ExInfo as the type argument of a_2. RuleMapper reads it back through b.
 */
class RuleExtraTypeToken : a_2<ExInfo>()
