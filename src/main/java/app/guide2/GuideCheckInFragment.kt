/*
 * A dialog fragment that shows a habit check-in screen in Compose, using the current habit and its
 * stored on-screen position from a shared RoutineViewModel. onCreateView decides whether anything
 * is shown. If the habit fails isOtherHabit, or no height was recorded for it, the fragment
 * returns an empty ComposeView and dismisses itself at once. expandedHabit is a two-step state for
 * handleCloseRequest: the first request expands the habit and the second dismisses. Each pause
 * resets the view model's all-done animation flag.
 */
package app.guide2

import life.enerjoy.alarm.schedule.db.id
import androidx.lifecycle.ViewModelLazy
import app.dialog.BaseDialogFragment
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.MutableStateFlow
import animation.ScopeStoreSupplier
import animation.ScreenLifecycleObserver
import app.gallery.ItemPositionData
import app.gallery.RoutineViewModel
import app.compose.lambdas.ComposeLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter.Companion.createComposeView
import androidx.compose.runtime.currentComposer
import habit.model.HabitItemData
import life.enerjoy.alarm.R

class GuideCheckInFragment : BaseDialogFragment() {

    init {
        // It is registered in init, which runs during construction, so the observer is attached
        // before any lifecycle event is sent.
        lifecycle.addObserver(ScreenLifecycleObserver(24))
    }

    /**
     * The view model comes from ScopeStoreSupplier(23), with the two AppServices instances told apart
     * by 0 and 1.
     */
    val viewModel: RoutineViewModel by ViewModelLazy(
        RoutineViewModel::class,
        { ScopeStoreSupplier(23).invoke() as ViewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Starts false. handleCloseRequest sets it to true and nothing here sets it back, so every
     * later request dismisses.
     */
    val expandedHabit: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun getScreenName(): String {
        return "GuideCheckIn"
    }

    override fun getWindowAnimations(): Int = R.style.GuideCheckInAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is an unchecked cast, so the state must already hold a HabitItemData when the view
        // is created.
        val habitItemData = viewModel.habitItemStateRef.value as HabitItemData
        var positionData = viewModel.recordCache.get(habitItemData.habit.id)
        // If no position is cached for this habit id, it falls back to (-1, -1), which the check
        // below reads as not measured.
        if (positionData == null) {
            positionData = ItemPositionData(-1.0f, -1.0f)
        }

        // For example, a habit with a cached height of 120 that passes isOtherHabit gets the full
        // view. A height of -1 or a failed check gives an empty view and closes the dialog.
        if (!viewModel.isOtherHabit(habitItemData) || positionData.itemHeight == -1.0f) {
            return ComposeView(requireActivity()).apply {
                dismiss()
            }
        }

        // ComposeLambda gets the fragment, the habit and its position; the view below calls it
        // with the current composer and 1.
        val content = ComposeLambda(this, habitItemData, positionData, 11)
        return createComposeView(requireContext()) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 1)
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared after super.onPause on every pause.
        viewModel.allDoneAnimFlag.setValue(false)
    }

    companion object {
        // First request expands the habit; a second one closes the dialog.
        @JvmStatic
        fun handleCloseRequest(fragment: GuideCheckInFragment) {
            val expanded = fragment.expandedHabit
            if (!expanded.value) {
                expanded.value = true
            } else {
                fragment.dismiss()
            }
        }
    }
}
