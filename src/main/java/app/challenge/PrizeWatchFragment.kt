/*
 * Shows a full-screen dialog under the screen name "prize_watch". Its whole content is the Compose
 * screen PrizeWatchFragmentScreen, which is given this fragment.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

/**
 * Fullscreen "prize_watch" dialog with Compose content.
 */
class PrizeWatchFragment : BaseDialogFragment() {

    override fun getScreenName() = "prize_watch"
    override fun getThemeResId() = R.style.FullScreenDialogTheme
    override fun isFullscreen() = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            PrizeWatchFragmentScreen(this@PrizeWatchFragment)
        }
    }
}
