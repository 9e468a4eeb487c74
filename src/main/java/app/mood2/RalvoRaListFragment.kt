package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.challenge.ComposeContentLambda
import composeruntime.ComposableBlock
import app.dialog.BaseDialogFragment

class RalvoRaListFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaList"

    override val windowAnimations: Int
        get() = 2132017552

    override fun dialogTheme() = 2132017480

    /**
     * Built on the activity context, so requireActivity throws if the fragment is detached.
     * ComposeContentLambda selector 25 supplies the content.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).also { composeView ->
        composeView.setContent(ComposableBlock(-1385158759, true, ComposeContentLambda(this, 25)))
    }
}
