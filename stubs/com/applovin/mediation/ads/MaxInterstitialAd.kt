// Stand-in for the AppLovin MAX ad SDK's interstitial ad (ads are an outside service, not rebuilt
// here): loadAd loads nothing and calls no listener, so no ad is shown.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAdListener

/** An interstitial ad of the ad unit [adUnitId]. */
class MaxInterstitialAd(val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    /** Without the SDK nothing loads. */
    fun loadAd() {}

    /** Lets go of the listener. */
    fun destroy() {
        listener = null
    }
}
