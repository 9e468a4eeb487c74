package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R

class RalvoRaListFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaList"

    override fun getWindowAnimations(): Int = R.style.DialogWindowAnimation

    override fun getThemeResId() = R.style.FullScreenDialogTheme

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
