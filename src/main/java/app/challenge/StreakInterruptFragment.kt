package app.challenge

import analytics.AnalyticsHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

/**
 * Fullscreen "streak_interrupt" alert shown when the user's streak has ended.
 * Logs the alert view once its view is created.
 */
class StreakInterruptFragment : BaseDialogFragment() {
    /**
     * Created on first access, not when the fragment is constructed.
     */
    val viewModel by lazy { StreakInterruptViewModel(this) }

    override fun getScreenName() = "streak_interrupt"
    /**
     * The same theme id as the other fullscreen challenge dialogs.
     */
    override fun getThemeResId() = R.style.FullScreenDialogTheme
    override fun isFullscreen() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            StreakInterruptFragmentScreen(this@StreakInterruptFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again whenever the view is recreated, so this event fires once per
        // view creation, not once per alert.
        AnalyticsHelper.logEvent("streak_end_alert_viewed")
        FirebaseCrashlytics.getInstance().log("event: Streak_End_Alert_Viewed")
    }

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_VALUE: Int = 0
    }
}
