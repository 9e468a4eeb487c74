/*
 * Shows a full-screen dialog that hosts the Compose discover-merge screen and closes itself when
 * that screen reports either close or merge. Its view model is not kept in the fragment's own
 * store but in a module store keyed "AddMultiHabit", and a lifecycle observer registers that key
 * on create and unregisters it on destroy, bracketing the dialog's use of that store.
 */
package life.enerjoy.alarm.routine.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.u0_2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import basedialog.BaseFullScreenDialog
import daily.planner.routine.habits.R
import discovermerge.DiscoverMergeScreen
import discovermerge.DiscoverMergeViewModel
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

class DiscoverMergeDialog : BaseFullScreenDialog() {
    // The view model lives in the "AddMultiHabit" module store, not in the fragment's own store
    private val viewModel: DiscoverMergeViewModel by ViewModelLazy(
        DiscoverMergeViewModel::class,
        { ModuleViewModelStoreOwner.getOrCreate("AddMultiHabit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    init {
        // Added in init so the observer sees this fragment's ON_CREATE, which comes before
        // onCreateView, so the key is registered before the lazy view model is first read there.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                ModuleViewModelStoreOwner.register("AddMultiHabit")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ModuleViewModelStoreOwner.unregister("AddMultiHabit")
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        u0_2.q("Name", discoverTitle, "Discover_MergePage_Viewed")
    }

    /**
     * Re-read from the arguments on every access, giving "" both when there are no arguments and
     * when the key is absent.
     */
    val discoverTitle: String
        get() = arguments?.getString("discover_title", "") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Both callbacks just dismiss the dialog; any merge work is left to the screen and
                // the shared view model.
                DiscoverMergeScreen(
                    onClose = { this@DiscoverMergeDialog.dismiss() },
                    viewModel = viewModel,
                    onMerged = { this@DiscoverMergeDialog.dismiss() }
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun getAnimationStyle(): Int {
        return R.style.BottomSheetDialogAnimation
    }
}
