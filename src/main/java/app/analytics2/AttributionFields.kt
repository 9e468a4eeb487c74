package app.analytics2

import app.attribution.AttributionInfo

// AttributionInfo's fields under the names AnalyticsParams uses.

/** Whether the attribution is still undecided (AttributionInfo.enabled). */
val AttributionInfo.trackingEnabled: Boolean
    get() = enabled

/** The media source of a non-organic install (AttributionInfo.channel). */
val AttributionInfo.partner: String
    get() = channel
