package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment

class RalvoRaListFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaList"

    override fun getWindowAnimations(): Int = 2132017552

    override fun getThemeResId() = 2132017480

    /**
     * Built on the activity context, so requireActivity throws if the fragment is detached.
     * RalvoRaListContent supplies the content.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).also { composeView ->
        composeView.setContent { RalvoRaListContent(this) }
    }
}
