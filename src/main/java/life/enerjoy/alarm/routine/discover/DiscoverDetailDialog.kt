/*
 * Shows one Discover item in a full-screen Compose dialog and logs analytics when it opens.
 * getSelectedItem finds the item again on every call. It looks up a "routine_id" argument in the
 * DiscoverFeed view model, trying an image-text entry first and then a long-graph entry. If
 * neither matches, it uses a serialized item from the "image_text" argument. onCreateView,
 * onViewCreated and showDetailSheet each make their own call.
 */
package life.enerjoy.alarm.routine.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.fragment.app.viewModels
import analytics.EventLogger
import app.dialog.BaseDialogFragment
import app.discover.DiscoverAddEditFragment
import app.discover.DiscoverFeed
import app.discover.findImageText
import app.discover.findLongGraph
import items.CommonItem
import items.DiscoverEntry
import items.DiscoverItem
import items.LongGraphItem
import life.enerjoy.alarm.R
import tracking.ContentEvents
import vibration.VibrationController
import app.barcode.BarcodeWriter.Companion.createComposeView

class DiscoverDetailDialog: BaseDialogFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the lookups depend on what this DiscoverFeed
     * instance holds.
     */
    private val viewModel by viewModels<DiscoverFeed>()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Fires in onCreate, so it is tracked once per dialog creation, before any item lookup.
        ContentEvents.trackEvent("content_view")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val selectedItem = getSelectedItem()
        // With no item, e0() is called, but an empty Compose view is still returned because
        // onCreateView must return a View.
        if (selectedItem == null) {
            e0()
            return createComposeView(requireContext()) {}
        }
        return createComposeView(requireContext()) {
            MaterialTheme {
                // The dialog itself is passed so the screen can call back into it.
                DiscoverDetailScreen(feed = selectedItem, dialog = this@DiscoverDetailDialog)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when has no else branch, so CommonItem and LongGraphItem must be the only
        // DiscoverItem subtypes. A missing item logs an empty Name.
        val name = when (val selectedItem = getSelectedItem()) {
            null -> ""
            is CommonItem -> selectedItem.data.title
            is LongGraphItem -> selectedItem.data.title
        }
        // Typed as DiscoverEntry. When routineId() is null, only the detail-viewed event below is
        // logged.
        val article: DiscoverEntry? = getSelectedItem()
        if (article != null) {
            val routineId = article.routineId()
            if (routineId != null) {
                EventLogger.logEvent("Article_Content_Viewed", mapOf("routineID" to routineId))
            }
        }
        EventLogger.logEvent("Discover_Atricle_Detail_Viewed", mapOf("Name" to name))
    }

    fun showDetailSheet() {
        VibrationController.vibrate()
        val fragment = DiscoverAddEditFragment()
        val bundle = Bundle()
        // Reuses the "image_text" key that getSelectedItem reads as its fallback.
        bundle.putSerializable("image_text", getSelectedItem())
        fragment.show2(bundle)
    }

    override fun getScreenName(): String = "DiscoverDetail"

    override fun getWindowAnimations() = R.style.DialogBottomAnimation

    override fun getThemeResId() = R.style.AppFullScreenAlphaTheme

    fun getSelectedItem(): DiscoverItem? {
        val routineId = arguments?.getString("routine_id")
        // A null or empty id skips the feed lookup entirely.
        if (!routineId.isNullOrEmpty()) {
            // The long-graph lookup runs only when the image-text lookup returns null. Each hit is
            // wrapped in its matching DiscoverItem type.
            val item: DiscoverItem? = (viewModel.findImageText(routineId)?.let { CommonItem(it) })
                ?: (viewModel.findLongGraph(routineId)?.let { LongGraphItem(it) })
            if (item != null) {
                return item
            }
        }
        // Falls back to the item passed directly in the arguments.
        arguments?.getSerializable("image_text")?.let {
            // A serialized value of any other type is ignored, and the method returns null.
            if (it is DiscoverItem) {
                return it
            }
        }
        return null
    }

    companion object {
        /** A constant the compiled click handlers read before they act on the dialog. */
        const val STABILITY: Int = 0
    }
}
