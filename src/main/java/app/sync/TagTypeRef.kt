/*
 * Gson TypeToken that keeps the full generic type of ReflectionSyncData for deserialization.
 */
package app.sync

import app.reflection.ReflectionSyncData
import com.google.gson.reflect.TypeToken

class TagTypeRef : TypeToken<ReflectionSyncData>() {
}
