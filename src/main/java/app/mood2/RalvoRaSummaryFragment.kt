package app.mood2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.challenge.ComposeContentLambda
import composeruntime.ComposableBlock
import app.dialog.BaseDialogFragment

class RalvoRaSummaryFragment : BaseDialogFragment() {
    override fun getScreenName(): String =
            "RalvoRaSummary"

    override val windowAnimations: Int
        get() = 2132017440

    override fun dialogTheme() = 2132017480

    /**
     * Built on the activity context, so requireActivity throws if detached. ComposeContentLambda
     * selector 27 supplies the content.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).also { composeView ->
        composeView.setContent(ComposableBlock(5329207, true, ComposeContentLambda(this, 27)))
    }
}
