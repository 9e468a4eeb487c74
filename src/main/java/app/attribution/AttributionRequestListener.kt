package app.attribution

import com.appsflyer.attribution.AppsFlyerRequestListener

import debug.DebugFlags
import logging.Ln

/**
 * Only logs the request outcome, and only when debug flags are on.
 */
class AttributionRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        if (DebugFlags.enabled) Ln.d("attribution on success=")
    }

    override fun onError(errorCode: Int, s: String) {
        if (DebugFlags.enabled) Ln.d("attribution on failed error=$s, code=$errorCode")
    }
}
