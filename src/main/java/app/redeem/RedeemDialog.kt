/*
 * Dialog fragment whose view is a ComposeView hosting RedeemScreen, with the dialog instance
 * passed in as a parameter. An analytics event is logged each time the view is created, and the
 * composition is disposed when the view tree's lifecycle is destroyed. Its name, window animation
 * and theme are supplied through the BaseDialogFragment overrides.
 */
package app.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import life.enerjoy.alarm.R
import app.brinotor.BrinoTor
import app.brinotor.logEvent
import app.dialog.BaseDialogFragment

class RedeemDialog : BaseDialogFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged in onCreateView, so the event fires again whenever the view is recreated, not
        // once per dialog.
        BrinoTor.logEvent("redeem_mainpage_viewed")

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RedeemScreen(dialog = this@RedeemDialog)
            }
        }
    }

    override fun getDialogName(): String = "RedeemDialog"

    @StyleRes
    override fun getWindowAnimations() = R.style.DialogAnimations

    @StyleRes
    override fun themeResId() = R.style.AppThemeLight_Dialog

}
