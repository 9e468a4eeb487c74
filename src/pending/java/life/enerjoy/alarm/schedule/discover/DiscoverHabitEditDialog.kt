/*
 * Edits one habit chosen in the add-several-habits flow, identified by the "KEY_HABIT_TYPE_ID"
 * argument. It looks up that habit's entry in the AddMultiHabitViewModel from the "AddMultiHabit"
 * module store, which DiscoverAddEditDialog fills. It then seeds a HabitEditViewModel from the
 * "HabitEdit" store with the habit, its reminders and its time. Two lifecycle observers attach
 * both module scopes on create and detach them on destroy. onCreateView checks the input and
 * builds HabitEditScreen, and onViewCreated then turns the edit view model's messages into toasts
 * and logs a page view.
 */
package life.enerjoy.alarm.schedule.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.r_2
import androidx.activity.u_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import analytics.Analytics
import base.BaseFullScreenDialog
import daily.planner.routine.habits.R
import habitedit.HabitEditViewModel
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import listener.DialogKeyListener
import modifier.fullScreen
import screens.HabitEditScreen
import toast.Toasts
import java.time.LocalTime

class DiscoverHabitEditDialog : BaseFullScreenDialog() {
    private val habitEditViewModel: HabitEditViewModel by ViewModelLazy(
        HabitEditViewModel::class,
        { ModuleViewModelStoreOwner.get("HabitEdit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    private val isSaving = r_2.J {
        false
    }

    /**
     * 添加的数据需要去 AddMultiDialog 的同一 ViewModel 中取
     */
    private val addMultiHabitViewModel: AddMultiHabitViewModel by ViewModelLazy(
        AddMultiHabitViewModel::class,
        { ModuleViewModelStoreOwner.get("AddMultiHabit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    /**
     * There is one observer per module key, and both are registered in init. Each therefore gets
     * ON_CREATE before onCreateView reads either lazy view model.
     */
    init {
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) ModuleViewModelStoreOwner.attach("HabitEdit")
                if (event == Lifecycle.Event.ON_DESTROY) ModuleViewModelStoreOwner.detach("HabitEdit")
            },
        )
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) ModuleViewModelStoreOwner.attach("AddMultiHabit")
                if (event == Lifecycle.Event.ON_DESTROY) ModuleViewModelStoreOwner.detach("AddMultiHabit")
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view. Each emitted
        // resId is shown as a toast.
        habitEditViewModel.messageEvent.observe(viewLifecycleOwner) { resId ->
            Toasts.show(u_2.w(this@DiscoverHabitEditDialog), resId)
        }
        val src = "Task_Editing_Pgae_Viewed"
        Analytics.logEvent(src, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The key listener is set before the argument checks, so it is installed even when the
        // dialog dismisses right away. If dialog is still null, nothing is set.
        this.dialog?.setOnKeyListener(DialogKeyListener(this, 2))
        // A missing argument becomes "", and the next check treats it as invalid, dismissing the
        // dialog and returning a blank ComposeView.
        val habitId = this.arguments?.getString("KEY_HABIT_TYPE_ID") ?: ""
        if (habitId == "") {
            dismiss()
            return ComposeView(requireContext())
        }
        // The map is keyed by habit-type id. The lookup returns null if the AddMultiHabit data has
        // not been loaded, was cleared, or lacks this id.
        val data = addMultiHabitViewModel.habitDataMap[habitId]
        val habitEntity = data?.habit
        // Both the entry and its habit are required. Reminders and time may be null: they default
        // to an empty reminder list and to (false, 00:00), that is, LocalTime.of(0, 0).
        if (data == null || habitEntity == null) {
            dismiss()
            return ComposeView(requireContext())
        }
        /**
         * 传入前一 Dialog 选中的时间
         * 没有选中时使用 00:00
         */
        habitEditViewModel.initEdit(
            habit = habitEntity,
            editType = 2,
            selectReminder = data.reminders?.map { it.reminder.content } ?: emptyList(),
            dateTime = data.time ?: (false to LocalTime.of(0, 0)),
        )
        // scrollToEdit is false here, and the save handler receives habitId, the same key used for
        // the map lookup above.
        return ComposeView(requireContext()).apply {
            setContent {
                HabitEditScreen(
                    modifier = Modifier.fullScreen(),
                    viewModel = habitEditViewModel,
                    scrollToEdit = false,
                    dismissHandler = HabitEditDismissHandler(this@DiscoverHabitEditDialog),
                    saveHandler = HabitEditSaveHandler(this@DiscoverHabitEditDialog, habitId),
                )
            }
        }
    }

    /**
     * Uses the same full-screen theme and bottom-sheet window animation as DiscoverAddEditDialog.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomSheetDialogAnimation
    }
}
