/*
 * Shows a Discover card (an ImageText from the arguments) as a full-screen multi-habit screen
 * backed by an AddMultiHabitViewModel kept in the "AddMultiHabit" module store. The init block
 * ties that store to this dialog's lifecycle, and onCreateView clears and reloads the view model
 * before composing AddMultiHabitScreen. Picking a habit on the screen opens a
 * DiscoverHabitEditDialog as a child, which edits that habit through the same store.
 */
package life.enerjoy.alarm.routine.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.u0_2
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy

import daily.planner.routine.habits.R

import life.enerjoy.alarm.routine.data.configs.ImageText
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

import composeview.ComposeViews

import dialogbase.BaseFullScreenDialog

import multihabit.AddMultiHabitScreen
import multihabit.AddMultiHabitViewModel
import multihabit.MultiHabitContents

import shared.SharedViewModel

class DiscoverAddEditDialog : BaseFullScreenDialog() {
    // Kept in the "AddMultiHabit" module store, so DiscoverHabitEditDialog sees the same instance
    private val viewModel: AddMultiHabitViewModel by ViewModelLazy(
        AddMultiHabitViewModel::class,
        { ModuleViewModelStoreOwner.get("AddMultiHabit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    init {
        // The observer is added in init, before the fragment reaches ON_CREATE, so the store is
        // registered before onCreateView first reads the lazy viewModel, and it is released on
        // ON_DESTROY.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                ModuleViewModelStoreOwner.register("AddMultiHabit")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ModuleViewModelStoreOwner.unregister("AddMultiHabit")
            }
        })
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun getAnimationStyle(): Int = R.style.BottomSheetDialogAnimation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same "image_text" argument as onCreateView; a missing or non-ImageText value
        // gives an empty title.
        val imageText = arguments?.getSerializable("image_text") as? ImageText
        val title = imageText?.title ?: ""
        u0_2.q("Name", title, "Discover_EditPage_Viewed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Card passed in through the arguments
        val item: ImageText? = arguments?.getSerializable("image_text") as? ImageText
        // Without a usable card the dialog closes itself, but onCreateView must still return a
        // View, so it returns an empty compose view.
        if (item == null) {
            dismiss()
            return ComposeViews.create(requireContext(), MultiHabitContents.empty)
        }
        // The view model comes from a shared store, so both lists are cleared first so that
        // nothing from an earlier use is mixed into this card's content.
        viewModel.habits.clear()
        viewModel.checkLists.clear()
        viewModel.loadContent(item)
        return ComposeView(requireContext()).apply {
            setContent {
                // Dismiss and back both just close this dialog; contentAction receives the type id
                // of the habit chosen on the screen.
                AddMultiHabitScreen(
                    dismissAction = { dismiss() },
                    backAction = { dismiss() },
                    viewModel = viewModel,
                    contentAction = { typeId ->
                        DiscoverHabitEditDialog().apply {
                            // These keys must match what DiscoverHabitEditDialog reads. It reads
                            // KEY_HABIT_TYPE_ID with getString, so a typeId that is not a
                            // non-empty String makes the child close at once. The child is shown
                            // on childFragmentManager, so it belongs to this dialog.
                            arguments = bundleOf(
                                "KEY_HABIT_TYPE_ID" to typeId,
                                "KEY_IMAGE_TEXT" to item
                            )
                        }.show(childFragmentManager, null)
                    }
                )
            }
        }
    }

}
