// Stand-in for the AppLovin MAX ad SDK's app-open ad (ads are an outside service, not rebuilt here):
// loadAd loads nothing and calls no listener; showAd has nothing to show.
package com.applovin.mediation.ads

import android.content.Context
import com.applovin.mediation.MaxAdListener

/** An app-open ad of the ad unit [adUnitId]. */
class MaxAppOpenAd(val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    /** Without the SDK nothing loads. */
    fun loadAd() {}

    /** Nothing was loaded, so nothing shows. */
    fun showAd() {}

    /** Lets go of the listener. */
    fun destroy() {
        listener = null
    }
}
