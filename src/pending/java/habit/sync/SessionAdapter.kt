package habit.sync

import app.reflection.ReflectionRecord2
import json.TypeToken

/**
 * Subclassing keeps the ReflectionRecord2 type argument readable at runtime despite generic
 * erasure.
 */
class SessionAdapter : TypeToken<ReflectionRecord2>()
