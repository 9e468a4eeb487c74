/*
 * Shows the mood feeling step as a full-screen bottom dialog built from Compose content. Its
 * MoodViewModel comes from the store registered under MOOD_SHARED_SCOPE, so other screens using
 * that scope share it. When the view is built, the fragment dismisses itself on saveGate emissions
 * and logs a view event with the current mood name.
 */
package mood2

import app.dialog.BaseDialogFragment
import app.lambdas.LiveDataObserver
import app.mood.MoodViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import analytics.EventLogger
import androidx.fragment.app.createViewModelLazy
import app.mood.MOOD_SHARED_SCOPE
import app.scopes.AppScopes
import life.enerjoy.alarm.main.library.mood.galmetor.MoodSharedLifecycleObserver
import life.enerjoy.alarm.R

class MoodFeelingFragment : BaseDialogFragment() {
    val viewModel by createViewModelLazy(
        MoodViewModel::class,
        { AppScopes.registry.viewModelStore(MOOD_SHARED_SCOPE) },
        { defaultViewModelCreationExtras })

    init {
        lifecycle.addObserver(MoodSharedLifecycleObserver())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kind 0 casts the emitted value to Boolean and then closes, so any saveGate emission
        // dismisses the dialog; tying the observer to viewLifecycleOwner removes it when the view
        // is destroyed.
        viewModel.saveGate.observe(
            viewLifecycleOwner,
            LiveDataObserver(FeelingCallback(this@MoodFeelingFragment, 0))
        )
        // moodState must already hold a value when the view is created, or the !! throws.
        EventLogger.logEvent("Mood_Feeling_Viewed", mapOf("Mood" to viewModel.moodState.value!!.name))

        return ComposeView(requireContext()).apply {
            setContent {
                MainContent(this@MoodFeelingFragment::closeDialog)
            }
        }
    }

    // style resource id
    override fun getThemeResId(): Int =
        R.style.FullScreenDialogTheme

    override fun getScreenName(): String =
        "MoodTypeFeeling"

    // style resource id
    override fun getWindowAnimations(): Int =
        R.style.BottomDialogWindowAnimation

    /** Closes the feeling page. */
    fun closeDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
