package app.dispatch

import com.google.gson.reflect.TypeToken
import app.drink.ExInfo

/**
 * Binds TypeToken to ExInfo and adds no members of its own.
 */
class DrinkTypeStore : TypeToken<ExInfo>()
