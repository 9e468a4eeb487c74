package stats

import app.promotion.PromotionManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The promotion counters, read and written the way the compiled delegate calls do. */
object Defaults {
    /** The stored count of home-tab openings (PromotionManager.mainViewedCount). */
    @JvmField
    val counterPref: ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = PromotionManager.mainViewedCount
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            PromotionManager.mainViewedCount = value
        }
    }

    /** The delegated properties the counter is read through. */
    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(PromotionManager::popupDialogAppOpenSceneViewedCount, PromotionManager::mainViewedCount)
}
