package habit.sync

import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the ReflectionRecord type argument readable at runtime despite generic
 * erasure.
 */
class SessionAdapter : TypeToken<ReflectionRecord>()
