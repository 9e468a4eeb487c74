// Stand-in for the ad SDK's manager and ad slots (ads are an outside service, not rebuilt here):
// preloading does nothing and no slot ever loads, so no ad is shown.
package ads

import appopen.AppOpenListener

object AdManager {
    /** Preloads the ad [placements]; [listeners] would hear of the app-open ad. Does nothing here. */
    @JvmStatic
    fun preload(placements: List<String>, listeners: Map<String, AppOpenListener>) {
    }
}

/** An ad placement. */
class AdSlot(val placement: String) {
    /** Loads the slot's ad; without the SDK nothing loads. */
    fun load(): Boolean = false
}
