// Stand-in for the AppLovin MAX ad SDK's rewarded ad (ads are an outside service, not rebuilt here):
// loadAd loads nothing and calls no listener; showAd has nothing to show.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxRewardedAdListener

/** The rewarded ad of the ad unit [adUnitId]. */
class MaxRewardedAd private constructor(val adUnitId: String) {
    private var listener: MaxRewardedAdListener? = null

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    /** Without the SDK nothing loads. */
    fun loadAd() {}

    /** Nothing was loaded, so nothing shows. */
    fun showAd() {}

    companion object {
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity): MaxRewardedAd = MaxRewardedAd(adUnitId)
    }
}
