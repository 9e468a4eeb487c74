package app.alarm.edit

import com.google.gson.reflect.TypeToken

/**
 * Subclass that fixes TypeToken's type argument to Map<Long, Int>.
 */
class LongIntMapTypeToken : TypeToken<Map<Long, Int>>()
