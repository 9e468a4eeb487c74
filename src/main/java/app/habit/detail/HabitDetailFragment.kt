/*
 * A full-screen dialog that shows one habit's details in Compose. It reads the habit from a
 * RoutineViewModel kept in a scoped store outside the fragment, so the state outlives the dialog.
 * For each built view it also creates a per-fragment HabitItemViewModel for that habit.
 * handleHabitToggle and HabitDetailAction drive the pendingRefresh and showDetailOnResume flags.
 * dismiss and onDestroyView then report or reset state on that shared model.
 */
package app.habit.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import app.animation.RoutineContent
import app.dialog.BaseDialogFragment
import app.habit.HabitDialogAction
import app.gallery.RoutineViewModel
import animation.ScopeStoreSupplier
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import habit.model.HabitItemData
import analytics.AnalyticsHelper
import app.brinotor.BrinoTor
import app.brinotor.logEvent
import androidx.compose.runtime.Composable

import kotlin.LazyThreadSafetyMode
import life.enerjoy.alarm.R

class HabitDetailFragment : BaseDialogFragment() {
    /**
     * This field has no initializer. The second init block assigns it, and the value resolves on
     * the first getDetailViewModel call.
     */
    private val viewModelDelegate: ViewModelLazy<RoutineViewModel>
    /**
     * Set by handleHabitToggle to the completion flag. When it is true, dismiss reports the
     * finished habit to the view model.
     */
    var pendingRefresh: Boolean = false
    var showDetailOnResume: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast assumes the shared state already holds a HabitItemData; a null or other value
        // throws here.
        val value = getDetailViewModel().habitItemStateRef.value as HabitItemData
        // For habits that fail isOtherHabit, the dialog dismisses itself and returns an empty
        // ComposeView instead of the detail content.
        if (!getDetailViewModel().isOtherHabit(value)) {
            val activity = requireActivity()
            val view = ComposeView(activity)
            dismiss()
            return view
        }
        // The flag is read before it is written below. The first creation gets false and shows the
        // entry animation path; a re-created view with the same arguments gets true.
        val animated = arguments?.getBoolean("animated") ?: false
        // Fragment rejects setArguments once its state is saved, so the flag is only stored while
        // that is still allowed.
        if (!isStateSaved) {
            val args = arguments ?: Bundle()
            args.putBoolean("animated", true)
            arguments = args
        }
        val factoryProducer = HabitDialogAction(value, 1) as () -> ViewModelProvider.Factory
        val ownerProducer = { this }
        // The owner is this fragment, so the HabitItemViewModel lives in the fragment's own store,
        // not the shared scope. NONE mode skips locking.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // The lazy is handed to RoutineContent unresolved, so the item view model is built only
        // when the content first reads it.
        val viewModelLazy = createViewModelLazy(HabitItemViewModel::class, { owner.value.viewModelStore }, { (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras }, factoryProducer)
        // Both events fire on every full view build, including re-creations.
        BrinoTor.logEvent("Task_Detail_Page_Viewed")
        AnalyticsHelper.logEvent("task_detail_pgae_viewed")
        val context = requireContext()
        val view = ComposeView(context)
        val content = RoutineContent(this, viewModelLazy, value, animated)
        view.setContent(composableLambdaInstance(-288524296, true, content) as @Composable () -> Unit)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RoutineViewModel outlives this view, so the flag is reset here rather than left set
        // for the next view.
        getDetailViewModel().allDoneAnimFlag.value = false
    }

    override fun dismiss() {
        super.dismiss()
        // The item is reported with a flag that is true when recordState holds a value. This also
        // runs when onCreateView dismisses early, if pendingRefresh was already set.
        if (pendingRefresh) {
            getDetailViewModel().onHabitFinished(getDetailViewModel().habitItemStateRef.value as HabitItemData, (getDetailViewModel().recordState.value != null))
        }
    }

    override fun getScreenName(): String {
        return "HabitDetail"
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    fun getDetailViewModel(): RoutineViewModel = viewModelDelegate.value

    init {
        // Declared before the view-model init, this ties the HomeHabit scope to this fragment's
        // lifecycle.
        lifecycle.addObserver(HomeHabitLifecycleObserver())
    }

    init {
        // The store comes from ScopeStoreSupplier(0), not from the fragment, so other screens
        // using that store share this RoutineViewModel.
        viewModelDelegate = ViewModelLazy(RoutineViewModel::class, { ScopeStoreSupplier(0).invoke() as ViewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    }
}
