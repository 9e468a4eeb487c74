package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment

class RalvoRaSummaryFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaSummary"

    override fun getWindowAnimations(): Int = 2132017440

    override fun getThemeResId() = 2132017480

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
