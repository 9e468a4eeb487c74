/*
 * Shows a full-screen dialog where feelings are picked for the current mood, backed by the
 * MoodViewModel in the MoodShared module store, which is registered on create and unregistered on
 * destroy. Building the view first ties dismissal to the view model's dismiss event, then logs one
 * analytics event with the mood's name, then hosts a Compose screen that reads the mood and
 * selected feelings as state.
 */
package life.enerjoy.alarm.main.library.mood.feeling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import analytics.Analytics
import base.BaseFullScreenDialog
import daily.planner.routine.habits.R
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import mood.MoodViewModel
import moodfeeling.MoodFeelingScreen

class MoodTypeFeelingDialog : BaseFullScreenDialog() {

    init {
        // Ties the shared "MoodShared" view model store to this dialog's lifecycle.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    ModuleViewModelStoreOwner.register("MoodShared")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ModuleViewModelStoreOwner.unregister("MoodShared")
                }
            }
        })
    }

    /**
     * Looked up lazily in the viewModelStore returned for the MoodShared key instead of this
     * fragment's own store.
     */
    private val viewModel: MoodViewModel by ViewModelLazy(MoodViewModel::class, { ModuleViewModelStoreOwner.get("MoodShared").viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun getTheme(): Int = R.style.FullScreenDialog
    override fun getThemeAnimation(): Int = R.style.BottomSheetDialogAnimation

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Observed with the view lifecycle, so the observer goes away with the view; each dismiss
        // event closes this dialog.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Read once per view creation, so the logged name is the mood at that moment and later
        // changes are not logged.
        val mood = viewModel.mood.value.name
        Analytics.logEvent("Mood_Feeling_Viewed", mapOf(
            "Mood" to mood,
        ))

        val view = ComposeView(requireContext())
        view.setContent {
            // collectAsState makes the screen recompose whenever the mood or selected feelings
            // change in the view model.
            val mood by viewModel.mood.collectAsState()
            val feelings by viewModel.selectedFeelings.collectAsState()

            // Up, bottom-invisible and primary-button actions all just dismiss the dialog.
            MoodFeelingScreen(
                onUpClick = { dismiss() },
                onFeelingClick = {},
                mood = mood,
                primaryButtonEnabled = { true },
                onBottomInvisible = { dismiss() },
                onPrimaryButtonClick = { dismiss() },
                selectedFeelings = feelings,
            )
        }
        return view
    }
}
