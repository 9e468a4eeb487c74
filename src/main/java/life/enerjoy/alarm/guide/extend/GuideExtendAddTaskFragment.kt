package life.enerjoy.alarm.guide.extend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import alarm.schedule.dao.LambdaAdapter
import app.analytics3.AnalyticsEvent
import app.guide.GuideStorage
import app.guide2.GuideViewModel
import app.guide2.HabitRecordCreator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.composeView
import life.enerjoy.alarm.R

/**
 * The extend guide's chapters after its intro (welcome, chapter 1, choose routine, routine video,
 * well done, chapter 2, added, reminder, 21 days): a Compose NavHost whose routes LambdaAdapter kind
 * 21 adds on the guide's view model, started at the route stored last. The last route done (21 days)
 * finishes the extend guide and opens the main screen.
 */
class GuideExtendAddTaskFragment : Fragment() {
    val viewModel: GuideViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView(requireContext()) {
            val nav = rememberNavController()
            NavHost(nav, startDestination = GuideViewModel.getCurrentRoute().name) {
                LambdaAdapter(21, viewModel, nav).invoke(this)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.eventLiveData.observe(viewLifecycleOwner) { route ->
            // the reminder page done: the chosen routines become habits, the first with the reminder set there
            if (route == AnalyticsEvent.REMINDER) viewModel.viewModelScope.launch(Dispatchers.IO) { HabitRecordCreator(viewModel) }
            if (route == AnalyticsEvent.TWENTY_ONE_DAYS) {
                GuideStorage.isGuideExtendFinish = true
                findNavController().navigate(R.id.action_GuideExtendAddTaskFragment_to_MainFragment, bundleOf("from" to "extend_guide"))
            }
        }
    }
}
