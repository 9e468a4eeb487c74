/*
 * Opens a full-screen dialog that edits one habit, looked up in the repository by the type id
 * passed in the arguments, and renders it with a Compose screen. The view model comes from the
 * fragment's own store through a factory built from that habit. A missing id or missing habit
 * throws HabitNotFoundException; in debug builds it is rethrown, otherwise the dialog returns an
 * empty view and dismisses itself.
 */
package life.enerjoy.alarm.routine.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.a3_2
import androidx.fragment.app.viewModels
import basedialog.BaseFullScreenDialog
import daily.planner.routine.habits.R
import env.AppEnvironment
import input.DialogKeyListener
import life.enerjoy.alarm.routine.db.RoomHabit
import repository.HabitRepository
import screen.RoutineEditScreen
import viewmodel.RoutineEditViewModel

class RoutineEditDialog : BaseFullScreenDialog() {

    val dismissAddDialogState = r_2.J { false }

    /**
     * Lets the missing-id and missing-habit cases share one catch block in onCreateView.
     */
    class HabitNotFoundException : RuntimeException("habit is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val habitTypeId = arguments?.getString("KEY_HABIT_TYPE_ID") ?: throw HabitNotFoundException()
            // The repository lookup runs inside the factory producer, so it is deferred until the
            // lazy value is first read.
            val viewModel: RoutineEditViewModel by viewModels {
                val habit: RoomHabit = HabitRepository.getHabit(habitTypeId) ?: throw HabitNotFoundException()
                RoutineEditViewModel.Factory(habit, false)
            }
            // Read once here so that a missing habit reaches the catch below.
            viewModel
            // Skipped when the dialog is null.
            dialog?.setOnKeyListener(DialogKeyListener(this, 1))
            return ComposeView(requireContext()).apply {
                setViewCompositionStrategy(a3_2.a_2.a)
                setContent {
                    // The scroll index falls back to 0 both when there are no arguments and when
                    // the key is absent.
                    RoutineEditScreen(
                        Modifier,
                        viewModel,
                        arguments?.getInt("KEY_SCROLL_INDEX", 0) ?: 0,
                        { this@RoutineEditDialog.dismiss() },
                        onGoToCustomize = {
                            this@RoutineEditDialog.dismiss()
                        },
                        dismissAddDialogState = dismissAddDialogState
                    )
                }
            }
        } catch (e: HabitNotFoundException) {
            // Fail loudly in debug builds; otherwise show nothing and close
            if (AppEnvironment.getInstance().isDebug()) {
                throw e
            }
            // onCreateView still has to return a view, so an empty composition is returned and the
            // dialog is dismissed right after it is built.
            return ComposeView(requireContext()).apply {
                setViewCompositionStrategy(a3_2.a_2.a)
                setContent {}
            }.also { dismiss() }
        }
    }

    override fun getTheme() = R.style.FullScreenDialog
    override fun getAnimationStyle() = R.style.BottomSheetDialogAnimation
}
