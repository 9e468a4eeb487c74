/*
 * Hosts WebScreen in a Compose view as a plain fragment, with the same inputs and event logging as
 * WebDialog. It differs in taking the URL from "KEY_URL" and posting no result when it goes away.
 * Missing arguments give an empty URL, a null title and event, and showTitle false.
 */
package life.enerjoy.alarm.web

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter
import app.brinotor.BrinoTor
import debug.DebugFlags
import base.BaseFragment
import app.util3.Logger2
import app.webbridge.EmptyEvent
import app.webbridge.IssueTopic
import app.webbridge.ParamsEvent
import app.webbridge.WebPageEvent

class WebFragment : BaseFragment() {
    private val url by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("KEY_URL") ?: "" }
    private val title by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("WEB_TITLE") }
    private val showTitle by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("WEB_SHOW_TITLE") ?: false }
    private val pageEvent by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<WebPageEvent>("event") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BarcodeWriter.createComposeView(requireContext()) {
            WebScreen(url, title, showTitle, pageEvent, arguments?.getString("params"), arguments?.getString("scene"), androidx.lifecycle.IndexedCallback(this, 12))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DebugFlags.enabled) {
            Logger2.logger.i(arguments?.getParcelable<WebPageEvent>("event").toString())
        }
        val event = arguments?.getParcelable<WebPageEvent>("event")
        if (event != null) {
            val key = event.name
            // ParamsEvent goes to AnalyticsHelper with its params, EmptyEvent goes to BrinoTor
            // with null, and IssueTopic is deliberately left unlogged.
            when (val type = event.type) {
                is ParamsEvent -> AnalyticsHelper.logEvent(key, type.params)
                is EmptyEvent -> BrinoTor.trackEvent(key, null)
                is IssueTopic -> {}
            }
        }
    }

    override fun getScreenName(): String = "WebFragment"
}
