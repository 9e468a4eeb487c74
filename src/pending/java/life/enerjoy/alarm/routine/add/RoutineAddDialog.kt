/*
 * Shows RoutineAddScreen in a full-screen dialog with the full-screen theme and the bottom-sheet
 * animation style.
 */
package life.enerjoy.alarm.routine.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import daily.planner.routine.habits.R
import fq.RoutineAddScreen
import wm.BaseFullScreenDialog

class RoutineAddDialog : BaseFullScreenDialog() {

    override val theme: Int
        get() = R.style.FullScreenDialog

    override val animation: Int
        get() = R.style.BottomSheetDialogAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(Q()).apply {
            setContent {
                // Apart from dismissal, each callback only returns true, so saving, editing and
                // picking do nothing in this class beyond what the screen does with that result.
                RoutineAddScreen(
                    onDismiss = dismissAction {
                    },
                    onSave = {
                        true
                    },
                    onEdit = {
                        true
                    },
                    onPick = {
                        true
                    }
                )
            }
        }
    }
}
