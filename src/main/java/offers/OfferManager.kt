package offers

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import remoteconfig.RemoteConfigReader

/** The limited-time offer (LTO) discount: read from the config at start-up and kept for the offer screens. */
object OfferManager : SettingsProvider {

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("OfferManager")

    /** The offer values of the config, by numeric key (App > Offer). */
    class OfferConfig(val values: Map<Long, Int>)

    /** The discount the config gives for the limited-time offer; null when it gives none. */
    var ltoDiscount: Int? = null

    fun remoteConfig(): OfferConfig {
        val values = HashMap<Long, Int>()
        for ((key, value) in RemoteConfigReader.getMapPath("App", "Offer")) {
            val id = key.toLongOrNull() ?: continue
            val number = (value as? Number)?.toInt() ?: value?.toString()?.toIntOrNull() ?: continue
            values[id] = number
        }
        return OfferConfig(values)
    }

    /** Stores the current discount for the offer screens (removed when the config gives none). */
    fun setLtoDiscount() {
        val discount = ltoDiscount
        if (discount == null) {
            getSettings().remove("lto_discount")
        } else {
            getSettings().putInt("lto_discount", discount)
        }
    }

    /** The stored discount; 0 when there is none. */
    fun getLtoDiscount(): Int = getSettings().getInt("lto_discount", 0)
}
