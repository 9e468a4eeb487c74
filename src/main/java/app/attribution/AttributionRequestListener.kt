/*
 * Only writes debug log lines for request success or failure and takes no other action.
 */
package app.attribution

import com.appsflyer.attribution.AppsFlyerRequestListener

import debug.DebugFlags
import app.util3.Logger2

class AttributionRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        if (DebugFlags.enabled) Logger2.d("attribution on success=")
    }

    override fun onError(errorCode: Int, s: String) {
        if (DebugFlags.enabled) Logger2.d("attribution on failed error=$s, code=$errorCode")
    }
}
