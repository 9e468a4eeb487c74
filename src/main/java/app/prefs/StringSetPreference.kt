package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A string-set preference in the owner's settings: `var columns: Set<String> by StringSetPreference("key", default)`. */
class StringSetPreference(private val key: String, private val defValue: Set<String>) :
    ReadWriteProperty<SettingsProvider, Set<String>> {
    override fun getValue(thisRef: SettingsProvider, property: KProperty<*>): Set<String> =
        thisRef.getSettings().getStringSet(key, defValue) ?: defValue

    override fun setValue(thisRef: SettingsProvider, property: KProperty<*>, value: Set<String>) =
        thisRef.getSettings().putStringSet(key, value)
}
