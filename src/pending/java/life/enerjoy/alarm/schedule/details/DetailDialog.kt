/*
 * Full-screen dialog that shows the item currently selected in HomeHabitViewModel, taken from the
 * "HomeHabit" module store that this package's ModuleLifecycleObserver registers and unregisters.
 * If the selection equals emptyItem, it returns an empty ComposeView. Otherwise it marks
 * "animated" in its arguments, builds a HabitDetailViewModel for the selected item, and composes
 * the detail effect and screen around one shared offset. When y() runs, detailShowing is cleared.
 */
package life.enerjoy.alarm.schedule.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import daily.planner.routine.habits.R
import detailui.HabitDetailEffect
import detailui.HabitDetailScreen
import dialog.BaseFullScreenDialog
import home.HomeHabitViewModel
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

class DetailDialog : BaseFullScreenDialog() {
    /**
     * Read from the module store that the observer registers on ON_CREATE, before onCreateView
     * first reads it.
     */
    val viewModel: HomeHabitViewModel by ViewModelLazy(
        HomeHabitViewModel::class,
        { ModuleViewModelStoreOwner.get("HomeHabit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    init {
        lifecycle.addObserver(ModuleLifecycleObserver())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // A snapshot: the screen's item lambda returns this value, so later selection changes do
        // not reach this view.
        val habitUserBean = viewModel.selectedItem.value
        if (habitUserBean == viewModel.emptyItem){
            val view =  ComposeView(requireActivity())
            V()
            return view
        }
        // Read before it is set below, so the first view sees false and a view recreated from the
        // same arguments sees true.
        val isContentAdded = arguments?.getBoolean("animated") ?: false

        //判动画是否执行过，直接记录进入参数
        if ((fragmentManager == null || fragmentManager!!.isStateSaved.not())) {
            arguments = (arguments ?: Bundle()).also {
                it.putBoolean("animated", true)
            }
        }

        // Scoped to this fragment, with the factory seeding it with the selected item.
        val detailViewModel: HabitDetailViewModel by viewModels {
            HabitDetailViewModel.Factory(habitUserBean)
        }

        return  ComposeView(requireContext()).apply {
            setContent {
                Box(Modifier.fillMaxSize()) {
                    // Remembered across recompositions and shared by the effect and the screen,
                    // which both read the same offset.
                    val offset = remember { mutableFloatStateOf(0f) }
                    HabitDetailEffect(detailViewModel, viewModel, offset)
                    HabitDetailScreen(
                        { V() },
                        { detailViewModel },
                        detailViewModel,
                        viewModel,
                        { habitUserBean },
                        { V() },
                        { V() },
                        isContentAdded,
                        offset,
                        { V() },
                        { V() },
                    )
                }
            }
        }

    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_DAY = 0
    }

    override fun y() {
        super.y()

        // Runs after super.y() and clears the flag on the shared HomeHabitViewModel.
        viewModel.detailShowing.value = false
    }
}
