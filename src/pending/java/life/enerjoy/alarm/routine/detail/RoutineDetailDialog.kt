/*
 * Shows the detail page of one habit, identified by the "habitTypeId" argument. Edit, delete and
 * schedule-details clicks become navigation actions, and the first two carry that same id. The
 * dialog closes itself on three signals: the selected type id is gone from the enabled habits, the
 * repository fires a dismiss event, or the view model's habits flow emits an empty list. The first
 * two observers are tied to the view lifecycle. The empty-list observer is added with
 * observeForever in onCreateView and removed only in onDestroy.
 */
package life.enerjoy.alarm.routine.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.u0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import base.BaseFullScreenDialog
import daily.planner.routine.habits.R
import detailpage.RoutineDetailPage
import life.enerjoy.ui.platform.moduleViewModels
import model.HabitKey
import repository.RoutineRepository
import viewmodel.RoutineViewModel

class RoutineDetailDialog : BaseFullScreenDialog() {

    private val viewModel: RoutineViewModel by moduleViewModels("Routine")
    private var dismissed = false
    private val habitCounts = HashMap<HabitKey, Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        u0_2.q(
            "TypeID",
            arguments?.getString("habitTypeId", "") ?: "",
            "Haibit_Detailed_Viewed"
        )
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Items that are not enabled are filtered out before the check, so disabling the selected
        // habit also closes the dialog. Example: with a selected id of "a" and enabled ids ["b"],
        // the check fails and the dialog dismisses. If the selected id equals defaultTypeId(), the
        // dialog stays open whatever the list holds.
        RoutineRepository.habitItems.observe(viewLifecycleOwner) { list ->
            if (
                !list.filter { item -> item.isEnabled }.map { item -> item.habit.typeId }.let { typeIds ->
                    viewModel.selectedTypeId.value == RoutineViewModel.defaultTypeId() ||
                        typeIds.contains(viewModel.selectedTypeId.value)
                }) {
                dismiss()
            }
        }

        // Any emission closes the dialog, and its payload is ignored. Because the observer is
        // bound to viewLifecycleOwner, it stops once the view is destroyed.
        RoutineRepository.dismissEvent.observe(viewLifecycleOwner) { dismiss() }

        // This observer is not bound to any lifecycle owner. It keeps receiving updates until the
        // matching removeObserver call in onDestroy.
        habitsLiveData.observeForever(emptyObserver)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The same argument is read again in each click lambda. Edit and delete therefore
                // navigate with the id this page was opened for.
                RoutineDetailPage(
                    modifier = Modifier,
                    viewModel = viewModel,
                    habitId = arguments?.getString("habitTypeId", "") ?: "",
                    onEditClick = {
                        findNavController().navigate(
                            RoutineDetailDialogDirections.actionRoutineDetailToEditDialog(
                                arguments?.getString("habitTypeId", "") ?: ""
                            )
                        )
                    },
                    onDeleteClick = {
                        findNavController().navigate(
                            RoutineDetailDialogDirections.actionRoutineDetailToDeleteDialog(
                                arguments?.getString("habitTypeId", "") ?: ""
                            )
                        )
                    },
                    onShowDetailsClick = {
                        findNavController().navigate(RoutineDetailDialogDirections.actionRoutineDetailToScheduleDetailsDialog())
                    },
                    onCloseClick = {
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * This is kept as a property, not as a lambda at the call site, so the exact instance passed
     * to observeForever can later be passed to removeObserver.
     */
    private val emptyObserver = Observer<List<*>> { list ->
        if (list.isEmpty()) {
            dismiss()
        }
    }

    // One LiveData instance, so the observer added above can be removed again
    private val habitsLiveData by lazy { viewModel.habits.asLiveData() }

    override fun onDestroy() {
        super.onDestroy()

        // This must use the same habitsLiveData and emptyObserver as the observeForever call.
        // Otherwise the observer stays attached after the dialog is gone.
        habitsLiveData.removeObserver(emptyObserver)
    }
}
