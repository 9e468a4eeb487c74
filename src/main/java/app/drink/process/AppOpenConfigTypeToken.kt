package app.drink.process

import com.google.gson.reflect.TypeToken
import app.drink.ExInfo

/**
 * Subclassing fixes ExInfo as the type argument of TypeToken. ProcessRecordMapper reads it back through its type.
 */
class AppOpenConfigTypeToken : TypeToken<ExInfo>()
