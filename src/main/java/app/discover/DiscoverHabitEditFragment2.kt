/*
 * Shows a full-screen Compose dialog for editing a habit taken from a discover image-text item.
 * onCreateView reads the habit data and an optional tag from the arguments, builds an in-memory
 * habit, and starts an edit session in the activity-scoped RoutineEditViewModel before setting the
 * Compose content, so the content can read that session. When the data or the built habit is
 * missing, the dialog dismisses itself and returns an empty ComposeView.
 */
package app.discover

import life.enerjoy.alarm.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.habit.task.MemoryHabitFactory
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import alarm.schedule.repeat.ReminderData
import subscribe.SubscribeStateViewModel
import life.enerjoy.alarm.routine.data.configs.ImageTextData

class DiscoverHabitEditFragment2 : BaseDialogFragment() {
    companion object {
        const val INITIAL_FLAGS = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so the edit state is shared with other screens of the same activity
     * and outlives this dialog.
     */
    private val habitViewModel: RoutineEditViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private val editViewModel: SubscribeStateViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun getScreenName() = "DiscoverHabitEdit"

    override fun getThemeResId(): Int =
        R.style.AppTheme_Dialog_DiscoverHabitEdit_FullScreen

    override fun getWindowAnimations(): Int = R.style.AppBottomSheetDialogAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val imageTextData =
            arguments?.getSerializable("KEY_IMAGE_TEXT") as? ImageTextData.Habit
        // An empty ComposeView is still returned because onCreateView must return a non-null View.
        if (imageTextData == null) {
            dismiss()
            return ComposeView(requireContext())
        }
        // An empty tag counts as none, giving an empty tag list.
        val tag: String? = arguments?.getString("KEY_TAG")?.takeIf { it.isNotEmpty() }
        val tags = listOfNotNull(tag)
        val memoryHabit = MemoryHabitFactory.buildMemoryHabit(imageTextData, tags)
        val habit = memoryHabit.habit
        if (habit == null) {
            dismiss()
            return ComposeView(requireContext())
        }

        // Subtask titles default to an empty list when the built habit has no subtasks.
        habitViewModel.startEditing(
            habit,
            EditType.ImageAdd,
            subtask = memoryHabit.subtasks?.map { it.subtask.title } ?: emptyList(),
            options = ReminderData(false),
            fromTemplate = true,
        )

        return ComposeView(requireContext()).apply {
            setContent {
                DiscoverHabitEditContent(this@DiscoverHabitEditFragment2, this@apply)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        habitViewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
        }

        // Adds a breadcrumb to the Crashlytics log, which is attached to later crash reports.
        val message = "event: Task_Editing_Pgae_Viewed"
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
    }
}
