/*
 * Shows the trial screen in Compose and, two seconds after the view is created, moves on to the
 * subscribe screen without any user input.
 */
package life.enerjoy.alarm.guide.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import daily.planner.routine.habits.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tracking.TrackedScreen

import ui.composeView

class GuideSubscribeTrialFragment : Fragment(), TrackedScreen {

    override val screenName: String
        get() = "GuideSubscribeTrialFragment"

    override fun onScreenShown() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coroutine runs in the view lifecycle scope. If the view is destroyed before the 2000
        // ms delay ends, the coroutine is cancelled and no navigation happens.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            findNavController().navigate(R.id.action_GuideSubscribeTrialFragment_to_GuideSubscribeFragment, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return composeView(requireContext()) {
            GuideSubscribeTrialScreen()
        }
    }
}
