package storage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import settings.SettingsOwner

/** Property delegates that keep one value under a key of the owner's store, read on every access. */
object Preferences {
    fun string(owner: SettingsOwner, key: String, defValue: String): ReadWriteProperty<Any?, String> =
        object : ReadWriteProperty<Any?, String> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String =
                owner.settings.getString(key, defValue) ?: defValue

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
                owner.settings.putString(key, value)
            }
        }
}
