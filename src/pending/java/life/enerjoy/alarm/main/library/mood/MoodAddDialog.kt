/*
 * A full-screen dialog that shows a Compose mood-selection screen backed by a MoodViewModel
 * resolved under the "MoodShared" key. onCreateView ties the view model's dismiss event to closing
 * the dialog, passes it the launch source and draws the screen from its UI state. onViewCreated,
 * which runs after that, may log a first-page view event depending on the source and remote
 * config.
 */
package life.enerjoy.alarm.main.library.mood

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import compose.ComposeViews
import config.TimingConfig
import daily.planner.routine.habits.R
import dialog.BaseFullScreenDialog
import life.enerjoy.ui.platform.moduleViewModels
import mood.MoodAddScreen
import mood.MoodViewModel
import remoteconfig.RemoteConfig

class MoodAddDialog : BaseFullScreenDialog() {
    val viewModel by moduleViewModels<MoodViewModel>("MoodShared")

    override fun getTheme(): Int = R.style.FullScreenDialog

    override val bottomSheetAnimation: Int
        get() = R.style.BottomSheetDialogAnimation

    /**
     * Read once, on first use, from the "from" argument; missing arguments or any exception, such
     * as a non-String value failing the cast, yield "".
     */
    private val fromSource: String by lazy {
        var from: String? = null
        try {
            from = arguments?.get("from") as String?
        } catch (e: Exception) {
            e.message
        }
        from ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opened from the library, the page view is only logged while the remote timing config is active.
        if (fromSource != "Library" || (
                if (RemoteConfig.getBoolean("issue-923wj3lqy", "if_open", false)) {
                    RemoteConfig.getObject("issue-923wj3lqy", "timing", TimingConfig::class.java) as TimingConfig
                } else {
                    // With the remote flag off, TimingConfig(0).isActive() decides whether a
                    // Library launch is logged; any other source is always logged.
                    TimingConfig(0)
                }).isActive()
        ) {
            // An unset testcase is logged as "".
            val testcase = RemoteConfig.getString("issue-923wj3lqy", "testcase", "")
            Analytics.logEvent(
                "Cross_MentalTherapy_MoodTrackerFirstPage_Viewed",
                mapOf(
                    "from" to fromSource,
                    "testcase" to testcase
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel = viewModel
        // Observing through viewLifecycleOwner drops this observer when the view is destroyed, so
        // recreated views don't stack dismiss calls.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
        // Set before the screen is built, so the view model already holds the source when the user
        // acts.
        viewModel.from = fromSource
        // Logged on every view creation, with no remote-config gate.
        Analytics.logEvent("Mood_Selection_Viewed", null)

        return ComposeViews.createComposeView(requireContext()) {
            val uiState = viewModel.uiState.collectAsState()
            // uiState recomposes the screen on each emission; on success, the mood report is
            // removed before finish receives the current state, and back does nothing.
            MoodAddScreen(
                onCancel = { dismiss() },
                onBack = {},
                onSuccess = {
                    viewModel.removeMoodReport()
                    viewModel.finish(uiState.value)
                },
                onNext = { viewModel.navToMain() },
                uiState = uiState.value
            )
        }
    }
}
