// Stand-in for the AppLovin MAX ad SDK's load/display error (ads are an outside service, not rebuilt
// here): the SDK stand-in reports none.
package com.applovin.mediation

/** Why an ad failed to load or show. */
interface MaxError
