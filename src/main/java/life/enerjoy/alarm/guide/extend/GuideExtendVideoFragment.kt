/*
 * Shows the extend-guide step as a full-screen Compose scaffold and leaves it only through the
 * scaffold's callback. That callback reads the current app config: the EXTEND variant continues to
 * the add-task screen, and every other variant goes to the main screen. While the view is alive,
 * system back and taps on the root do nothing.
 */
package life.enerjoy.alarm.guide.extend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import config.AppConfig
import config.ExtendGuideVariant

import life.enerjoy.alarm.R

import nav.safeNavigate
import nav.safeNavigateWithArgs

import tracking.TrackedScreen

import common.composeView

class GuideExtendVideoFragment : Fragment(), TrackedScreen {

    override val screenName: String
        get() = "GuideExtendFragment"

    override fun onScreenShown() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This empty callback is tied to the view lifecycle. It consumes system back while this
        // view exists and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}

        // The empty listener makes the root view clickable, so taps on blank space stop here
        // instead of passing through.
        view.setOnClickListener { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return composeView(requireContext()) {
            Content()
        }
    }

    @Composable
    private fun Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            // The scaffold's callback is the only place this screen starts navigation.
            GuideExtendScaffold { navigateNext() }
        }
    }

    private fun navigateNext() {
        // The variant is read when the user moves on, not when the screen is created.
        when (AppConfig.current().extendGuideVariant) {
            ExtendGuideVariant.EXTEND -> {
                findNavController().safeNavigate(R.id.action_GuideExtendVideoFragment_to_GuideExtendAddTaskFragment)
            }

            else -> {
                // The main destination receives from=extend_guide as its argument bundle.
                findNavController().safeNavigateWithArgs(
                    R.id.action_GuideExtendVideoFragment_to_MainFragment,
                    bundleOf("from" to "extend_guide")
                )
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
