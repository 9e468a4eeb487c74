/*
 * Shows a full-screen dialog whose only content is a Compose SearchScreen. Back, search and clear
 * each get an action object built with this dialog, while input changes go to SearchNoopAction, a
 * shared object that takes no dialog.
 */
package life.enerjoy.alarm.routine.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import daily.planner.routine.habits.R
import fq.SearchScreen
import wm.BaseFullScreenDialog

class RoutineAddSearchDialog : BaseFullScreenDialog() {

    private var query = ""

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // SearchNoopAction is passed as the object itself rather than constructed, so it holds
            // no reference to this dialog.
            SearchScreen(
                onBack = SearchBackAction(this@RoutineAddSearchDialog),
                onInputChange = SearchNoopAction,
                onSearch = SearchSubmitAction(this@RoutineAddSearchDialog),
                onClear = SearchClearAction(this@RoutineAddSearchDialog)
            )
        }
    }

    override val theme: Int = R.style.FullScreenDialog

    override val animation: Int = R.style.BottomSheetDialogAnimation
}
