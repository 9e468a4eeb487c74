package app.sync

import app.reflection.ReflectionSyncData
import app.json.reflect.TypeToken

/**
 * Subclassing keeps ReflectionSyncData as a type argument readable at runtime.
 */
class TagTypeRef : TypeToken<ReflectionSyncData>() {
}
