/*
 * Shows the habit deletion confirmation as a dialog fragment whose only view is a ComposeView
 * rendering HabitDeleteContent, with no arguments or callbacks passed to it.
 */
package app.delete

import app.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.privatro.HabitDeleteContent
import life.enerjoy.alarm.R

class HabitDeleteFragment : BaseDialogFragment() {
    /**
     * Same theme and bottom-sheet window animation as the drink dialog, and only the screen name
     * differs.
     */
    override fun getScreenName(): String = "HabitDelete"
    override fun getThemeResId(): Int = R.style.Theme_Thirst_NoBackground
    override fun getWindowAnimations(): Int = R.style.Thirst_BottomSheetAnimation

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, as the drink
            // delete dialog does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HabitDeleteContent()
            }
        }
    }

    companion object {
        /** Read (and ignored) by the lazy default factories of LazyDefaults. */
        const val DEFAULT_INDEX = 0
    }
}
