// Stand-in for the AppLovin MAX ad SDK's rewarded-ad listener (ads are an outside service, not
// rebuilt here): the SDK stand-in loads nothing, so it never calls one.
package com.applovin.mediation

/** The events of a rewarded ad, besides those of every full-screen ad. */
interface MaxRewardedAdListener : MaxAdListener {
    fun onRewardedVideoStarted(ad: MaxAd)
    fun onRewardedVideoCompleted(ad: MaxAd)
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
