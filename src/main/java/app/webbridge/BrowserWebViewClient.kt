/*
 * Drives the browser screen's loading UI from WebView callbacks, using the activity's shared
 * loaded flag as an error marker. onPageStarted clears the flag and an error or SSL error sets it.
 * onPageFinished then either shows the title layout or reveals the page.
 */
package app.webbridge

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import binding.ResultBinding
import life.enerjoy.alarm.web.WebBrowserActivity

class BrowserWebViewClient(val activity: WebBrowserActivity, val binding: ResultBinding) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // True here means an error callback ran since the last page start. The title layout is
        // shown and the web view's visibility is left unchanged.
        if (activity.loaded.get()) {
            WebBrowserActivity.showTitleLayout(activity)
            return
        }
        val titleName = binding.webView.title
        if (activity.showWebTitle && titleName != null) {
            activity.binding.subtitleView.text = titleName
        }
        activity.binding.run {
            webView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            titleView.visibility = View.GONE
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Reset before super so that each new load starts without an error mark.
        activity.loaded.set(false)
        activity.showProgress()
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        activity.loaded.compareAndSet(false, true)
        WebBrowserActivity.showTitleLayout(activity)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        activity.loaded.compareAndSet(false, true)
        try {
            // Cancels the load instead of proceeding, and super is not called.
            handler.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
