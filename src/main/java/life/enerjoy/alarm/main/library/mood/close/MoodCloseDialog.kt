/*
 * Shows a full-screen dialog whose Compose screen takes its title, subtitle and button labels from
 * the fragment arguments, falling back to string resources. Its lifecycle is reported through a
 * shared event stream: Showing once the view exists, Closed when the screen's close action fires.
 * While the dialog exists it holds the MoodShared view model store, retained on create and
 * released on destroy.
 */
package life.enerjoy.alarm.main.library.mood.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import dialog.BaseFullScreenDialog
import life.enerjoy.alarm.R
import event.MutableLiveEvent
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import app.mood.MoodViewModel
import moodclose.MoodCloseScreen
import moodclose.MoodCloseState
import app.common.AppResources

class MoodCloseDialog : BaseFullScreenDialog() {

    companion object {
        /**
         * Held in the companion, so one stream serves every instance and can be observed without a
         * reference to the dialog.
         */
        val stateEvents = MutableLiveEvent<MoodCloseState>()
    }

    private val defaultTitle = AppResources.getString(R.string.mood_close_dialog_title)
    /**
     * Resolved on first read, during composition. A missing bundle or key gives null, and a
     * non-String value makes the cast throw, which is caught, so both fall back to the resource
     * default. The other three labels follow the same rule with their own keys.
     */
    private val title by lazy {
        try {
            arguments?.get("title") as String?
        } catch (e: Exception) {
            e.message
            null
        } ?: defaultTitle
    }

    private val defaultSubtitle = AppResources.getString(R.string.mood_close_dialog_message)
    private val subtitle by lazy {
        try {
            arguments?.get("subtitle") as String?
        } catch (e: Exception) {
            e.message
            null
        } ?: defaultSubtitle
    }

    private val defaultNegativeText = AppResources.getString(R.string.mood_close_dialog_negative)
    private val negativeText by lazy {
        try {
            arguments?.get("noText") as String?
        } catch (e: Exception) {
            e.message
            null
        } ?: defaultNegativeText
    }

    private val defaultPositiveText = AppResources.getString(R.string.mood_close_dialog_positive)
    private val positiveText by lazy {
        try {
            arguments?.get("yesText") as String?
        } catch (e: Exception) {
            e.message
            null
        } ?: defaultPositiveText
    }

    init {
        // Ties the shared "MoodShared" view model store to this dialog's lifecycle.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Retain and release must stay paired so each instance adds and later removes one
                // hold on the MoodShared store.
                if (event == Lifecycle.Event.ON_CREATE) {
                    ModuleViewModelStoreOwner.retain("MoodShared")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ModuleViewModelStoreOwner.release("MoodShared")
                }
            }
        })
    }

    /**
     * Looked up in the viewModelStore of the MoodShared owner instead of this fragment's own
     * store; the fragment's default factory and extras build it if the store has none.
     */
    private val viewModel: MoodViewModel by ViewModelLazy(MoodViewModel::class, { ModuleViewModelStoreOwner.storeOwner("MoodShared").viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun getTheme(): Int = R.style.FullScreenDialog
    override fun getAnimationStyle(): Int = R.style.BottomSheetDialogAnimation

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Emitted on every view creation, so a recreated view reports Showing again.
        stateEvents.emit(MoodCloseState.Showing)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view detaches from its window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // The close callback only emits Closed and does not call dismiss() itself.
            MoodCloseScreen(
                title = title,
                subtitle = subtitle,
                negativeText = negativeText,
                positiveText = positiveText,
                onDismissRequest = { dismiss() },
                onClose = { stateEvents.emit(MoodCloseState.Closed) }
            )
        }
        return view
    }
}
