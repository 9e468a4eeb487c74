// Stand-in for the AppLovin MAX ad SDK's loaded ad (ads are an outside service, not rebuilt here):
// the SDK stand-in never loads one, so nothing hands one out.
package com.applovin.mediation

/** A loaded ad. */
interface MaxAd
