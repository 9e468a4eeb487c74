/*
 * Sets the shared boolean state to false whenever the client reports that a page finished loading.
 */
package app.webbridge

import android.webkit.WebView
import app.core2.MutableState2
import webcontent.WebContentClient

class PageFinishedListener(val state: MutableState2<Boolean>) : WebContentClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        state.value = false
    }
}
