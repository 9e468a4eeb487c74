/*
 * Opens a full-screen dialog that slides in from the bottom and shows RalvoRaSummaryContent in
 * Compose, reporting "RalvoRaSummary" as its screen name.
 */
package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R

class RalvoRaSummaryFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaSummary"

    /**
     * The same bottom animation as the detail dialog; the list dialog uses a different one.
     */
    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    override fun getThemeResId() = R.style.FullScreenDialogTheme

    /**
     * Built on the activity context, so requireActivity throws if detached. The summary content is
     * RalvoRaSummaryContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).also { composeView ->
        composeView.setContent { RalvoRaSummaryContent(this) }
    }
}
