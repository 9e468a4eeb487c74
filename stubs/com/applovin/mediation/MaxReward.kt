// Stand-in for the AppLovin MAX ad SDK's reward of a rewarded ad (ads are an outside service, not
// rebuilt here): no ad is shown, so none is given.
package com.applovin.mediation

/** The reward of a watched rewarded ad. */
interface MaxReward
