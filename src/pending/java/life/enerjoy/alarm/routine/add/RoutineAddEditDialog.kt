/*
 * Opens a full-screen dialog for adding a habit. It reads a HabitItem from the fragment arguments
 * and turns its name, goal, unit and tags into a new RoomHabit with fixed defaults. That habit
 * goes to a dialog-scoped HabitEditViewModel. A ComposeView then shows HabitEditScreen in add
 * mode, with dismiss and save actions that call back into the dialog, and the save action also
 * gets the view model.
 */
package life.enerjoy.alarm.routine.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import daily.planner.routine.habits.R
import eq.HabitEditViewModel
import hq.HabitItem
import iq.RepeatCodec
import kotlin.math.max
import life.enerjoy.alarm.routine.db.RoomHabit
import rr.TimeSource
import sq.HabitEditScreen
import wm.BaseFullScreenDialog
import wp.RoutineAddViewModel
import xo.DismissKeyListener
import yr.AlarmConfig

class RoutineAddEditDialog : BaseFullScreenDialog() {

    private val viewModel: RoutineAddViewModel by activityViewModels()

    private val isReady = derivedStateOf { false }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The as? cast yields null both when the argument is absent and when it holds another
        // type, so both cases reach the check below.
        val habitItem = arguments?.getSerializable("habitItem") as? HabitItem
        // Debug builds fail fast. Release builds close the dialog and still return an empty
        // ComposeView, since onCreateView must return a View.
        if (habitItem == null) {
            if (AlarmConfig.instance.isDebug) {
                throw IllegalArgumentException("HABIT_ITEM is null")
            } else {
                dismiss()
                return ComposeView(requireContext())
            }
        }

        dialog?.setOnKeyListener(DismissKeyListener(this, 1))

        val habitName = habitItem.habitName
        // A goal number of 0 or less gives hasHabit false, and baseGoal is raised to at least 1.
        // For example, 0 gives false and 1, while 5 gives true and 5.
        val hasHabit = habitItem.habit.goal.number > 0
        val baseGoal = max(1, habitItem.habit.goal.number)
        val unit = habitItem.habit.goal.unit.uppercase()
        // Names that begin with Custom_ get isCenterGreen 0 and all others get 1.
        val isCenterGreen = !habitName.startsWith("Custom_")
        val repeat = RepeatCodec.encode(listOf(1, 1, 1, 1, 1, 1, 0))
        // Null tags become an empty string; otherwise a list [a, b] becomes the string a,b.
        val tags = habitItem.habit.tags?.joinToString(",") ?: ""
        val time: Long = TimeSource.now()

        // The id is left null, and every other literal here is the same for each habit this dialog
        // creates.
        val habit = RoomHabit(
            id = null,
            name = habitName,
            category = 1,
            categoryId = 0,
            unlock = 0,
            hasHabit = if (hasHabit) 1 else 0,
            baseGoal = baseGoal,
            unit = unit,
            startDate = "",
            isCenterGreen = if (isCenterGreen) 1 else 0,
            highlight = 1,
            tags = tags,
            addTime = time,
            muteNotifyTime = 0,
            targetType = "weekly",
            targetFrequency = 1,
            repeat = repeat,
            endDate = "",
            createBy = 1
        )

        // This local viewModel shadows the activity-scoped field. ownerProducer scopes it to this
        // dialog, and the factory receives the built habit and the custom_name argument, which may
        // be null.
        val viewModel = viewModels<HabitEditViewModel>(
            ownerProducer = { this },
            factoryProducer = {
                HabitEditViewModel.Args(
                    habit,
                    true,
                    arguments?.getString("custom_name"),
                    1,
                    2 * 60
                )
            }
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value creates or fetches the dialog-scoped instance when the content
                // first composes.
                HabitEditScreen(
                    modifier = Modifier,
                    viewModel = viewModel.value,
                    onDismiss = DismissAction(this@RoutineAddEditDialog),
                    onSave = SaveAction(this@RoutineAddEditDialog, viewModel),
                    isAddMode = true,
                    isReady = isReady
                )
            }
        }
    }

    override val theme: Int = R.style.FullScreenDialog

    override val animation: Int = R.style.BottomSheetDialogAnimation
}
