package app.alarm.edit

import com.google.gson.reflect.TypeToken as a_2

/**
 * Subclass that fixes a_2's type argument to Map<Long, Int>.
 */
class LongIntMapTypeToken : a_2<Map<Long, Int>>()
