/*
 * Shows the help center as a full-screen dialog whose whole content is a ComposeView running
 * HelpCenterContent. The dialog passes itself to that content, and it slides in with the
 * bottom-dialog window animation.
 */
package life.enerjoy.alarm.main.profile.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R

class HelpCenterDialog : BaseDialogFragment() {

    companion object {
        const val UNSET_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the dialog's view rather than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HelpCenterContent(this@HelpCenterDialog)
            }
        }
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    override fun getScreenName(): String {
        return "HelpCenter"
    }
}
