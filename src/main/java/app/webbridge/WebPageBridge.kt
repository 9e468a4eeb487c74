/*
 * Exposes methods to a page's JavaScript and turns each call into a Runnable posted on
 * AppContext.mainHandler, so no work runs on the calling bridge thread. Link, copy, share, e-mail
 * and app-link calls become BridgeAction objects that hold this bridge and read its context and
 * scene. Event calls become EventReportTask objects, and closePage invokes onClose.
 */
package app.webbridge

import android.content.Context
import android.webkit.JavascriptInterface
import app.context.AppContext
import debug.DebugFlags
import app.util3.Logger2

class WebPageBridge(val context: Context?, val params: String, val scene: String, val onClose: () -> Unit) {

    @JavascriptInterface
    fun openWebLink(url: String) {
        AppContext.mainHandler.post(BridgeAction(this, url, 0))
    }

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        AppContext.mainHandler.post(BridgeAction(this, text, 1))
    }

    @JavascriptInterface
    fun shareWebLink(url: String) {
        AppContext.mainHandler.post(BridgeAction(this, url, 0b10))
    }

    @JavascriptInterface
    fun reportEvent(event: String) {
        AppContext.mainHandler.post(EventReportTask(event, 0))
    }

    @JavascriptInterface
    fun reportTSEvent(eventName: String) {
        AppContext.mainHandler.post(EventReportTask(eventName, 1))
    }

    @JavascriptInterface
    fun openEmail(emailTo: String) {
        AppContext.mainHandler.post(BridgeAction(this, emailTo, 0b100))
    }

    @JavascriptInterface
    fun openAPPLink(key: String) {
        AppContext.mainHandler.post(BridgeAction(key, this))
    }

    @JavascriptInterface
    fun closePage() {
        AppContext.mainHandler.post { onClose() }
    }

    @JavascriptInterface
    fun getParamsFromApp(): String {
        if (DebugFlags.isDebug) Logger2.log("getParamsFromApp $params")
        // Returned synchronously to the calling script, unlike every other method here, which
        // posts its work.
        return params
    }

}
