/*
 * Shows a full-screen Compose screen for adding several habits, built from an ImageText passed in
 * the "image_text" argument. The AddMultiHabitViewModel lives in a module-scoped store under the
 * key "AddMultiHabit", which a lifecycle observer attaches on create and detaches on destroy;
 * DiscoverHabitEditDialog reads the same key, so both dialogs work on one habit map. onCreateView
 * clears that map, starts reloading it from the ImageText and builds the screen, and onViewCreated
 * then logs the page view with the item's title.
 */
package life.enerjoy.alarm.schedule.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.u0_2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import base.BaseFullScreenDialog
import daily.planner.routine.habits.R
import discovery.DiscoverViewModel
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.ImageText
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import model.PlaceholderType
import widget.PlaceholderViews

class DiscoverAddEditDialog : BaseFullScreenDialog() {
    private val dialogViewModel: DiscoverViewModel by activityViewModels()

    /**
     * 使用单独的 "AddMultiHabit" Module 作用域
     * Dialog 创建时进入，销毁时退出
     */
    private val addMultiHabitViewModel: AddMultiHabitViewModel by ViewModelLazy(
        AddMultiHabitViewModel::class,
        { ModuleViewModelStoreOwner.get("AddMultiHabit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    /**
     * The observer is registered in init, so it receives ON_CREATE before onCreateView first reads
     * addMultiHabitViewModel; each attach is paired with the detach on ON_DESTROY.
     */
    init {
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) ModuleViewModelStoreOwner.attach("AddMultiHabit")
                if (event == Lifecycle.Event.ON_DESTROY) ModuleViewModelStoreOwner.detach("AddMultiHabit")
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or non-ImageText argument gives null, so name falls back to an empty string
        // instead of throwing.
        val data = arguments?.getSerializable("image_text") as? ImageText
        val name = data?.title ?: ""
        val src = "Discover_EditPage_Viewed"
        u0_2.q("Name", name, src)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val data = arguments?.getSerializable("image_text") as? ImageText
        // dismiss() does not stop onCreateView from needing a View, so an empty placeholder is
        // returned in its place.
        if (data == null) {
            dismiss()
            return PlaceholderViews.create(requireContext(), PlaceholderType.EMPTY)
        }
        /**
         * 先将 AddMultiDialog 对应 ViewModel 的数据清空，再重新加载
         */
        val vm = addMultiHabitViewModel
        // The store is shared by key, so entries from an earlier load are cleared first and do not
        // mix with this ImageText's habits.
        vm.habitDataMap.clear()
        // Loading runs as a coroutine in the view model's scope, so the ComposeView below can be
        // built and shown before the map is filled.
        vm.viewModelScope.launch { vm.loadAddMultiHabitData(data) }
        return ComposeView(requireContext()).apply {
            setContent {
                // Both handlers receive this dialog instance, and the save handler also receives
                // the original ImageText.
                AddMultiHabitScreen(
                    dismissHandler = DialogDismissHandler(this@DiscoverAddEditDialog),
                    data = ImageTextItem(data),
                    viewModel = addMultiHabitViewModel,
                    saveHandler = AddMultiHabitSaveHandler(this@DiscoverAddEditDialog, data),
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomSheetDialogAnimation
    }
}
