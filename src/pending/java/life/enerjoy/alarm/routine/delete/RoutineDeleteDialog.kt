/*
 * Shows a full-screen Compose page for one habit, found by the "habitTypeId" argument, and offers
 * three choices: end it, delete it, or cancel. Ending and deleting both hand the habit to the view
 * model and then close the dialog. Cancelling only closes it.
 */
package life.enerjoy.alarm.routine.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseFullScreenDialog
import daily.planner.routine.habits.R
import deletepage.RoutineDeletePage
import life.enerjoy.ui.platform.moduleViewModels
import repository.RoutineRepository
import viewmodel.RoutineViewModel

class RoutineDeleteDialog : BaseFullScreenDialog() {

    /**
     * The view model is obtained through moduleViewModels with the key "Routine". Both the end and
     * delete callbacks act on this instance.
     */
    private val viewModel: RoutineViewModel by moduleViewModels("Routine")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The habit is looked up once, when the view is built. If the argument is missing, an
        // empty id is passed to findHabit.
        val habit = RoutineRepository.findHabit(arguments?.getString("habitTypeId", "") ?: "")
        return ComposeView(requireContext()).apply {
            // This disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RoutineDeletePage(
                    onEndClick = {
                        viewModel.endHabit(habit)
                        dismiss()
                    },
                    onCancelClick = { dismiss() },
                    onDeleteClick = {
                        viewModel.deleteHabit(habit)
                        dismiss()
                    }
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun getAnimationStyle(): Int = R.style.BottomSheetDialogAnimation

}
