/*
 * Hosts the Discover search screen as a Compose view inside a dialog. The screen receives both
 * this fragment's DiscoverFeed view model and the ComposeView that displays it.
 */
package life.enerjoy.alarm.routine.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.discover.DiscoverFeed
import life.enerjoy.alarm.R

class DiscoverSearchDialog: BaseDialogFragment() {
    private val viewModel by viewModels<DiscoverFeed>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created before setContent so that the same instance can be passed into its
        // own content and then returned.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            MaterialTheme {
                DiscoverSearchScreen(
                    viewModel = viewModel,
                    composeView = composeView,
                )
            }
        }
        return composeView
    }

    override fun getScreenName(): String = "DiscoverSearch"

    /**
     * Enters from the top with the alpha theme, unlike the detail dialog, which uses the bottom
     * animation and the full-screen theme.
     */
    override fun getWindowAnimations() = R.style.DialogTopAnimation

    override fun getThemeResId() = R.style.AppThemeAlpha

    companion object {
        /** A constant the compiled callers read before they use a DiscoverSearchDialog. */
        const val DEFAULT_VALUE: Int = 0
    }
}
