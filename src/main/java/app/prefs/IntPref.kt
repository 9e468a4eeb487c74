package app.prefs

import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int of the owner's store that holds only for the day it was written: read on a later day it
 * is defValue again. The day (yyyyDDD) is kept under "<key>_day".
 */
class IntPref(private val key: String, private val defValue: Int) : ReadWriteProperty<SettingsProvider, Int> {

    private fun today(): Int {
        val c = Calendar.getInstance()
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
    }

    override fun getValue(thisRef: SettingsProvider, property: KProperty<*>): Int {
        val s = thisRef.getSettings()
        if (s.getInt(key + "_day", 0) != today()) return defValue
        return s.getInt(key, defValue)
    }

    override fun setValue(thisRef: SettingsProvider, property: KProperty<*>, value: Int) {
        val s = thisRef.getSettings()
        s.putInt(key + "_day", today())
        s.putInt(key, value)
    }
}
