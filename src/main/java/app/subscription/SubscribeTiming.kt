/*
 * Exposes subscription prompt settings taken from RemoteConfig, falling back to
 * default-constructed configs until its ready flag is true. Each getter fetches again on every
 * access instead of caching. The style rotation persists its position in the
 * "app_subscribe_timing" store, so the sequence continues across reads.
 */
package app.subscription

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference
import config.RemoteConfig
import app.billing5.SubscriptionState

object SubscribeTiming : SettingsProvider {

    val homeBanner: SubscribeHomeBanner
        get() {
            // The explicit comparison with true treats a null flag value as not ready.
            return if (RemoteConfig.readyFlag.value == true) {
                RemoteConfig.getObject(SubscribeHomeBanner::class.java, "issue-8qebn7nsg", "home_banner")
            } else {
                SubscribeHomeBanner()
            }
        }

    val timing: SubscribeTimingConfig
        get() {
            return if (RemoteConfig.readyFlag.value == true) {
                RemoteConfig.getObject(SubscribeTimingConfig::class.java, "issue-8qebn7nsg", "timing")
            } else {
                SubscribeTimingConfig()
            }
        }

    val isAllOff: Boolean
        get() {
            // timing is fetched once here, so all four checks read the same config object.
            timing.run {
                return !appOpen && !addRoutine && !iapBar && profile == "OFF"
            }
        }

    private val settings: PreferenceStore = PreferenceStore.getCachedInstance("app_subscribe_timing")

    override fun getSettings(): PreferenceStore = settings

    /**
     * the index in the iap sorting list of the style to display next
     */
    var inappStyleIndex: Int by intPreference(this, "InappStyleIndex", 0)

    /**
     * Null for a premium user; otherwise every read advances the stored index.
     */
    val inappStyle: DisplayStyle?
        get() = if (SubscriptionState.isPremium()) null else iapSortedStyle

    val iapSortedStyle: DisplayStyle
        get() {

            @Suppress("UNCHECKED_CAST")
            val iapSorting: List<String> = RemoteConfig.getList("issue-8qebn7nsg", "iap_sorting", InappSortingType(), listOf("")) as List<String>
            // Returns early without touching the stored index.
            if (iapSorting.isEmpty()) return DisplayStyle.Gift
            // A stored index beyond a shortened list shows the first entry. For example, with 3
            // entries and index 5, entry 0 is shown and 0 is stored; later reads show entries 1
            // and then 2.
            val displayIndex = if (inappStyleIndex < iapSorting.size) inappStyleIndex else 0
            val nextIndex = if (inappStyleIndex + 1 < iapSorting.size) inappStyleIndex + 1 else 0

            // The index is written before the matching step, so it advances even when the entry
            // matches no style.
            inappStyleIndex = nextIndex
            // An entry that matches no style's order falls back to Gift.
            return DisplayStyle.values().firstOrNull { it.order == iapSorting[displayIndex] }
                    ?: DisplayStyle.Gift
        }
}
