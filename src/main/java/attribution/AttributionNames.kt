package attribution

import app.attribution.AttributionConversionListener
import app.attribution.AttributionRequestListener
import app.attribution.AttributionState
import app.attribution.DeepLinkResultHandler

// The AppsFlyer listeners and attribution types under the names AppUtils uses.

typealias AttributionStatus = AttributionState

typealias ConversionListener = AttributionConversionListener

typealias DeepLinkListener = DeepLinkResultHandler

typealias StartListener = AttributionRequestListener
