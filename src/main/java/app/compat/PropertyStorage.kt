package app.compat

import app.core.GsonHolder
import app.prefs.SettingsProvider
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept as JSON under key in its owner's store (the owner is a SettingsProvider). Null
 * until first written; a value that no longer parses reads as null. Writing null removes the key.
 */
class PropertyStorage<T>(
    private val key: String,
    private val type: Type,
) : ReadWriteProperty<SettingsProvider, T?> {

    override fun getValue(thisRef: SettingsProvider, property: KProperty<*>): T? {
        val json = thisRef.getSettings().getString(key, null) ?: return null
        return try {
            GsonHolder.gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun setValue(thisRef: SettingsProvider, property: KProperty<*>, value: T?) {
        if (value == null) {
            thisRef.getSettings().remove(key)
        } else {
            thisRef.getSettings().putString(key, GsonHolder.gson.toJson(value, type))
        }
    }
}
