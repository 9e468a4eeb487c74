/*
 * Dialog fragment that renders WebScreen in a Compose view. Its inputs come from the arguments:
 * "url", "WEB_TITLE", "WEB_SHOW_TITLE", the "event" parcelable, "params" and "scene". When the
 * view is created, the event is logged to the analytics service chosen by its type. On dismissal,
 * an empty fragment result keyed "WebDialog_Dismiss" is posted to the host activity's fragment
 * manager so listeners there learn the dialog closed.
 */
package life.enerjoy.alarm.web

import analytics.AnalyticsHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter
import app.brinotor.BrinoTor
import debug.DebugFlags
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.util3.Logger2
import app.webbridge.EmptyEvent
import app.webbridge.IssueTopic
import app.webbridge.ParamsEvent
import app.webbridge.WebPageEvent

class WebDialog : BaseDialogFragment() {
    companion object {
        /** Read by the compiled callbacks when they touch this class (the value is not used). */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The lazy values read arguments once on first use, without synchronization, so they are only
     * for main-thread access; a missing url becomes an empty string.
     */
    private val url by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("url") ?: "" }
    private val title by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("WEB_TITLE") }
    /**
     * getBoolean already returns false for an absent key, and the elvis covers null arguments.
     */
    private val showTitle by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("WEB_SHOW_TITLE") ?: false }
    private val pageEvent by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<WebPageEvent>("event") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BarcodeWriter.createComposeView(requireContext()) {
            WebScreen(url, title, showTitle, pageEvent, arguments?.getString("params"), arguments?.getString("scene"), androidx.lifecycle.IndexedCallback(this, 11))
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
            // with null, and IssueTopic logs nothing.
            when (val type = event.type) {
                is ParamsEvent -> AnalyticsHelper.logEvent(key, type.params)
                is EmptyEvent -> BrinoTor.trackEvent(key, null)
                is IssueTopic -> {}
            }
        }
    }

    /**
     * Reports the same screen name as WebFragment.
     */
    override fun getScreenName(): String = "WebFragment"

    override fun getTheme(): Int {
        return R.style.TransparentDialog
    }

    // window animation style resource
    override fun getWindowAnimations(): Int {
        return R.style.DialogWindowAnimation
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nothing is posted if the fragment is no longer attached to an activity.
        activity?.supportFragmentManager?.setFragmentResult("WebDialog_Dismiss", Bundle())
    }
}
