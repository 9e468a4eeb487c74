/*
 * Edits one habit from the Discover list in a dialog. The habit type id and an optional plan tag
 * come from the arguments. The habit's data is looked up in AddEditListViewModel.habitDataMap, and
 * RoutineEditViewModel is seeded through initEditData with EditType.DiscoverAdd before
 * HabitEditContent is composed. The map must already hold a habit for that id: an empty id, a
 * missing entry or an entry without a habit dismisses the dialog at once and returns an empty
 * view. Once the view exists, any event from the edit view model's eventBus closes the dialog.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import analytics.EventLogger.logEvent
import app.scopes.appViewModels
import alarm.schedule.repeat.ReminderData
import event.EventObserver
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import habitedit.initEditData
import life.enerjoy.alarm.R

class DiscoverHabitEditFragment : BaseDialogFragment() {
    val discoverViewModel by appViewModels<RoutineEditViewModel>()
    val habitViewModel by appViewModels<AddEditListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing id becomes the empty string, which takes the dismiss branch below.
        val habitTypeId = arguments?.getString("KEY_HABIT_TYPE_ID") ?: ""
        val planTag = arguments?.getString("KEY_PLAN_TAG")
        if (habitTypeId == "") {
            dismiss()
            return ComposeView(requireContext())
        } else {
            val habitDataContainer = habitViewModel.habitDataMap[habitTypeId]
            val habit = habitDataContainer?.habit
            if (habitDataContainer == null || habit == null) {
                dismiss()
                return ComposeView(requireContext())
            }
            // Missing tags default to an empty list and missing custom info to ReminderData(false).
            // An empty plan tag is passed on as null.
            discoverViewModel.initEditData(
                habit,
                EditType.DiscoverAdd,
                tagIds = habitDataContainer.tags?.map { it.option.name } ?: emptyList(),
                customInfo = habitDataContainer.customInfo ?: ReminderData(false),
                needOk = true,
                defaultPlanTag = planTag.takeIf { it?.isNotEmpty() == true },
            )
            return ComposeView(requireContext()).apply {
                setContent { HabitEditContent(habitTypeId = habitTypeId) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle, so it
        // ends when the view is destroyed.
        discoverViewModel.eventBus.observe(
            viewLifecycleOwner,
            EventObserver {
                dismiss()
            },
        )
        logEvent("Task_Editing_Pgae_Viewed")
    }

    override fun getScreenName() = "DiscoverHabitEdit"

    @StyleRes
    override fun getThemeResId() = R.style.TransparentDialog

    @StyleRes
    override fun getWindowAnimations() = R.style.AnimSlideVertical

    companion object {
        const val REQUEST_CODE = 0
    }

}
