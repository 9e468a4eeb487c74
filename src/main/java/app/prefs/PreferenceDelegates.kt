package app.prefs

import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that keep one value under a key of the owner's store
 * ([SettingsProvider.getSettings], read on every access).
 */
class PreferenceDelegate<T>(
    private val owner: SettingsProvider?,
    private val key: String,
    private val defValue: T,
    private val read: (PreferenceStore, String, T) -> T,
    private val write: (PreferenceStore, String, T) -> Unit,
) : ReadWriteProperty<Any?, T> {

    private fun store(thisRef: Any?): PreferenceStore =
        (owner ?: thisRef as SettingsProvider).getSettings()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(store(thisRef), key, defValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(store(thisRef), key, value)
}

private fun boolean(owner: SettingsProvider?, key: String, defValue: Boolean) = PreferenceDelegate(
    owner, key, defValue, { s, k, d -> s.getBoolean(k, d) }, { s, k, v -> s.putBoolean(k, v) })

private fun int(owner: SettingsProvider?, key: String, defValue: Int) = PreferenceDelegate(
    owner, key, defValue, { s, k, d -> s.getInt(k, d) }, { s, k, v -> s.putInt(k, v) })

private fun long(owner: SettingsProvider?, key: String, defValue: Long) = PreferenceDelegate(
    owner, key, defValue, { s, k, d -> s.getLong(k, d) }, { s, k, v -> s.putLong(k, v) })

private fun float(owner: SettingsProvider?, key: String, defValue: Float) = PreferenceDelegate(
    owner, key, defValue, { s, k, d -> s.getFloat(k, d) }, { s, k, v -> s.putFloat(k, v) })

private fun string(owner: SettingsProvider?, key: String, defValue: String) = PreferenceDelegate(
    owner, key, defValue, { s, k, d -> s.getString(k, d) ?: d }, { s, k, v -> s.putString(k, v) })

fun SettingsProvider.booleanPreference(key: String, defValue: Boolean) = boolean(this, key, defValue)
fun SettingsProvider.intPreference(key: String, defValue: Int) = int(this, key, defValue)
fun SettingsProvider.longPreference(key: String, defValue: Long) = long(this, key, defValue)
fun SettingsProvider.floatPreference(key: String, defValue: Float) = float(this, key, defValue)
fun SettingsProvider.stringPreference(key: String, defValue: String) = string(this, key, defValue)

/** A String that may be absent: null while nothing is stored under the key. */
fun SettingsProvider.nullableStringPreference(key: String) = PreferenceDelegate<String?>(
    this, key, null, { s, k, d -> s.getString(k, d) }, { s, k, v -> s.putString(k, v) })

/** The same delegates for an explicit owner: `by booleanPreference(this, "key", false)`. */
@JvmName("booleanPreferenceOf")
fun booleanPreference(owner: SettingsProvider, key: String, defValue: Boolean) = boolean(owner, key, defValue)
@JvmName("intPreferenceOf")
fun intPreference(owner: SettingsProvider, key: String, defValue: Int) = int(owner, key, defValue)
@JvmName("longPreferenceOf")
fun longPreference(owner: SettingsProvider, key: String, defValue: Long) = long(owner, key, defValue)
@JvmName("stringPreferenceOf")
fun stringPreference(owner: SettingsProvider, key: String, defValue: String) = string(owner, key, defValue)

/** A delegate whose type follows the default value: Boolean, Int, Long, Float or String. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> SettingsProvider.preference(key: String, defValue: T): ReadWriteProperty<Any?, T> =
    when (defValue) {
        is Boolean -> booleanPreference(key, defValue)
        is Int -> intPreference(key, defValue)
        is Long -> longPreference(key, defValue)
        is Float -> floatPreference(key, defValue)
        is String -> stringPreference(key, defValue)
        else -> throw IllegalArgumentException("Unsupported preference type: " + T::class.java)
    } as ReadWriteProperty<Any?, T>

/**
 * A boolean that holds only for the day it was written: read on a later day it is the default
 * again. The day (yyyyDDD) is kept under "<key>_day".
 */
fun SettingsProvider.dailyBoolean(key: String, defValue: Boolean): ReadWriteProperty<Any?, Boolean> {
    val owner = this
    return object : ReadWriteProperty<Any?, Boolean> {
        private fun today(): Int {
            val c = Calendar.getInstance()
            return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            val s = owner.getSettings()
            if (s.getInt(key + "_day", 0) != today()) return defValue
            return s.getBoolean(key, defValue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            val s = owner.getSettings()
            s.putInt(key + "_day", today())
            s.putBoolean(key, value)
        }
    }
}
