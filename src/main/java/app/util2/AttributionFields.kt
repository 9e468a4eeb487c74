package app.util2

import app.attribution.AttributionInfo
import app.attribution.AttributionState

// AttributionInfo's fields under the names AppUtils.loadAttribution uses.

/** Organic or not (AttributionInfo.state). */
var AttributionInfo.status: AttributionState
    get() = state
    set(value) {
        state = value
    }

/** The media source of the install (AttributionInfo.channel). */
var AttributionInfo.mediaSource: String
    get() = channel
    set(value) {
        channel = value
    }

/** Whether the attribution is still undecided (AttributionInfo.enabled; cleared once data was read). */
var AttributionInfo.isReattributed: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }
