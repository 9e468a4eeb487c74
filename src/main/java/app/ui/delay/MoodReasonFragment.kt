/*
 * Shows the mood-reason note screen as a full-screen dialog whose only content is a Compose view.
 * The view model comes from a module-scoped store owner, so reasons added or removed here change
 * state shared with the other mood screens. MoodReasonHandler and MoodReasonTask hold the
 * callbacks and reach back into viewModel, discardPending and dismiss(). Any emission of the view
 * model's saveGate closes the dialog.
 */
package app.ui.delay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import app.lambdas.LiveDataObserver
import app.mood.MoodViewModel
import app.brinotor.logEvent
import app.mood.MOOD_SHARED_SCOPE
import life.enerjoy.alarm.main.library.mood.galmetor.MoodSharedLifecycleObserver
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import life.enerjoy.alarm.R

class MoodReasonFragment : BaseDialogFragment() {

    // The mood screens share one view model (the "MoodShared" scope, kept while one of them lives).
    val viewModel: MoodViewModel by viewModels({ ModuleViewModelStoreOwner.storeOwner(MOOD_SHARED_SCOPE) })

    init {
        lifecycle.addObserver(MoodSharedLifecycleObserver())
    }
    /**
     * Missing arguments, or a missing "is_mood_analysis" key, count as false.
     */
    private val isMoodAnalysis by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("is_mood_analysis") ?: false
    }
    /**
     * MoodReasonHandler kind 1 sets this flag. MoodReasonTask kind 0 checks it to decide whether a
     * close only clears it or dismisses.
     */
    val discardPending = MutableLiveData(false)

    override fun getScreenName(): String =
            "MoodReason"

    override fun getThemeResId(): Int =
        R.style.FullScreenDialogTheme

    /**
     * In analysis mode the dialog appears with no window animation. Otherwise it slides as a
     * bottom dialog.
     */
    override fun getWindowAnimations(): Int =
        if (isMoodAnalysis) 0 else R.style.BottomDialogWindowAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Routed to a kind 0 MoodReasonHandler, whose invoke dismisses this fragment.
        viewModel.saveGate.observe(viewLifecycleOwner, LiveDataObserver(MoodReasonHandler(this, 0)))
        BrinoTor.logEvent("Mood_Reason_Viewed", mapOf("Mood" to viewModel.taskContent.value.name))
        var closeCount = 0
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            MoodReasonNoteScreen(this@MoodReasonFragment, composeView) { closeCount++ }
        }
        return composeView
    }

    companion object {
        /** Compose's stability marker of the class, which the compiled code reads when the class is set up. */
        const val DEFAULT_INDEX: Int = 0
    }
}
