// Stand-in for the ad SDK's ad slots (ads are an outside service, not rebuilt here): no slot ever
// loads, so no ad is shown.
package ads

/** An ad placement. */
class AdSlot(val placement: String) {
    /** Loads the slot's ad; without the SDK nothing loads. */
    fun load(): Boolean = false
}
