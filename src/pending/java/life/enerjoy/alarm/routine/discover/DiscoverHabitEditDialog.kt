/*
 * Edits one habit draft held in the shared AddMultiHabitViewModel, which is taken from the
 * "AddMultiHabit" module store and registered and released on this dialog's own lifecycle.
 * onCreateView checks the type id and card arguments and finds the draft under that id. It then
 * seeds a fragment-scoped HabitEditViewModel from the draft and shows HabitEditScreen. Saving
 * hands the edited state back through saveHabit before closing.
 */
package life.enerjoy.alarm.routine.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.r_2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy

import daily.planner.routine.habits.R

import life.enerjoy.alarm.routine.data.configs.ImageText
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

import multihabit.AddMultiHabitViewModel
import multihabit.BackKeyListener

import habiteditor.HabitEditViewModel

import habiteditorui.HabitEditScreen

import dialogbase.BaseFullScreenDialog

class DiscoverHabitEditDialog : BaseFullScreenDialog() {

    // Same instance as in DiscoverAddEditDialog, taken from the "AddMultiHabit" module store
    private val viewModel: AddMultiHabitViewModel by ViewModelLazy(
        AddMultiHabitViewModel::class,
        { ModuleViewModelStoreOwner.get("AddMultiHabit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Starts as false and is passed to HabitEditScreen as its pendingDismiss.
     */
    private val pendingDismiss = r_2.J { false }
    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun getAnimationStyle(): Int = R.style.BottomSheetDialogAnimation

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                ModuleViewModelStoreOwner.register("AddMultiHabit")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ModuleViewModelStoreOwner.unregister("AddMultiHabit")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Key events on the dialog go to BackKeyListener. If the dialog is null at this point, the
        // safe call sets no listener.
        dialog?.setOnKeyListener(BackKeyListener(this))

        // 1. 从 Arguments 获取数据
        val typeId = arguments?.getString("KEY_HABIT_TYPE_ID") ?: ""
        // A missing or empty type id closes the dialog and returns a blank view, because
        // onCreateView must return a View.
        if (typeId == "") {
            dismiss()
            return ComposeView(requireContext())
        }
        val imageText = arguments?.getSerializable("KEY_IMAGE_TEXT") as? ImageText
        // A missing or non-ImageText card also closes the dialog.
        if (imageText == null){
            dismiss()
            return ComposeView(requireContext())
        }
        // The draft must already exist under this type id in the shared view model and carry a
        // habit config; otherwise the dialog closes.
        val draft = viewModel.habits[typeId]
        val habitCfg = draft?.habit
        if (draft == null || habitCfg == null){
            dismiss()
            return ComposeView(requireContext())
        }
        // The factory lambda runs only when draftVm is first read, inside setContent. It copies
        // the draft's name, checklist texts, reminder time, repeat config and habit config, with
        // initId null and repeatOption fixed at 2.
        val draftVm by viewModels<HabitEditViewModel> {
            val list = draft.checkLists?.map { item->item.content }
            HabitEditViewModel.Factory(initId = null, initName = draft.name, checkItems = list, startTime = draft.remindTime, repeatOption = 2, repeatData = draft.repeatConfig, habitType = habitCfg, originHabitHidden = false)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // saveAction writes draftVm back under typeId in the shared view model before
                // closing, so the parent screen sees the edit.
                HabitEditScreen(
                    vm = draftVm,
                    dismissAction = {
                        dismiss()
                    },
                    saveAction = {
                        viewModel.saveHabit(typeId, draftVm)
                        dismiss()
                    },
                    pendingDismiss = pendingDismiss
                )
            }
        }
    }
}
