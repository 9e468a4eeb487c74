package habitdata

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The last counts typed in for habits, cached and saved as JSON. */
class HabitCountStore {
    var counts: String? = null

    companion object {
        @JvmField
        val instance = HabitCountStore()

        @JvmField
        val cache = android.util.LruCache<Any, Any>(100)

        @JvmField
        val countsDelegate: ReadWriteProperty<HabitCountStore, String?> = object : ReadWriteProperty<HabitCountStore, String?> {
            override fun getValue(thisRef: HabitCountStore, property: KProperty<*>): String? = thisRef.counts
            override fun setValue(thisRef: HabitCountStore, property: KProperty<*>, value: String?) {
                thisRef.counts = value
            }
        }

        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(HabitCountStore::counts, HabitCountStore::counts, HabitCountStore::counts)
    }
}
