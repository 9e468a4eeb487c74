package habit.sync

import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord as ReflectionRecord2
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the ReflectionRecord2 type argument readable at runtime despite generic
 * erasure.
 */
class SessionAdapter : TypeToken<ReflectionRecord2>()
