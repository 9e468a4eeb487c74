/*
 * Shows one mood record in a full-screen dialog that slides in from the bottom: the record id
 * comes from the arguments, the record is loaded from the RalvoRaStore database, and
 * RalvoRaDetailContent draws it in Compose. When no record is found the dialog dismisses itself.
 */
package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.mood.RalvoRaStore
import life.enerjoy.alarm.R

class RalvoRaDetailFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaDetail"

    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    override fun getThemeResId() = R.style.FullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A missing argument becomes "", which is still looked up.
        val id = arguments?.getString("KEY_MOOD_ID") ?: ""
        // The query runs synchronously on the thread calling onCreateView.
        val item = RalvoRaStore.getDatabase().getMoodDao().getById(id)
        if (item != null) {
            return createComposeView(requireContext()) {
                RalvoRaDetailContent(this, item)
            }
        }
        dismissAllowingStateLoss()
        // onCreateView must return a View, so an empty ComposeView stands in while the dialog
        // closes.
        return ComposeView(requireContext())
    }
}
