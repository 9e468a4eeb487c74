package app.drink.process

import com.google.gson.reflect.TypeToken
import app.drink.ExInfo

/**
 * Subclassing fixes ExInfo as the type argument of TypeToken. RuleMapper reads it back through its type.
 */
class RuleExtraTypeToken : TypeToken<ExInfo>()
