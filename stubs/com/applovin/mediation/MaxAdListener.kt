// Stand-in for the AppLovin MAX ad SDK's ad listener (ads are an outside service, not rebuilt here):
// the SDK stand-in loads nothing, so it never calls one.
package com.applovin.mediation

/** The events of a full-screen ad's load and display. */
interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}
