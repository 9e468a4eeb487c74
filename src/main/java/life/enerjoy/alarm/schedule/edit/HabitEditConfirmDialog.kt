/*
 * Asks the user to confirm an edit in a small Compose dialog. Dismissing calls navigateBack on the
 * parent's RoutineEditViewModel. Confirming posts a "confirm" fragment result through
 * parentFragmentManager, which is where HabitEditDialog listens for it on its child fragment
 * manager.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import alarm.schedule.edit.ConfirmDialogContent
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel

class HabitEditConfirmDialog : BaseDialogFragment() {
    /**
     * Both lambdas give the parent fragment, so navigateBack acts on the editor that hosts this
     * dialog.
     */
    private val editViewModel by viewModel<RoutineEditViewModel>(
        { requireParentFragment() },
        { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            ConfirmDialogContent(
                onDismiss = {
                    editViewModel.navigateBack()
                },
                onConfirm = {
                    parentFragmentManager.setFragmentResult("confirm", Bundle().apply {
                        // The result key and the Boolean key are both "confirm"; the listener only
                        // reacts when this flag reads true.
                        putBoolean("confirm", true)
                    })
                })
        }
    }

    override fun screenName(): String = "HabitEditConfirm"
    override fun getDialogTheme(): Int = R.style.ThemeOverlay_DialogThemeWithStatusBar
    override fun getWindowAnimations(): Int = R.style.SlideLeftAnimation
}
