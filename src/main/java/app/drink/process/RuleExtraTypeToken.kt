package app.drink.process

import app.drink.ExInfo
import com.google.gson.reflect.TypeToken

/**
 * Subclassing fixes ExInfo as the type argument of TypeToken. RuleMapper reads it back through its type.
 */
class RuleExtraTypeToken : TypeToken<ExInfo>()
