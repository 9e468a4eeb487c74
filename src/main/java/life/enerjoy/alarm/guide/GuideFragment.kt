package life.enerjoy.alarm.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.fade.FadeComposableLambda
import app.fade.GuideHomeChoice
import app.datastore.DispatchLambda
import app.guide.GuideStorage
import app.guide.GuideViewModel
import life.enerjoy.alarm.R
import app.model.extra.OpType

/**
 * The onboarding guide's host page, the start of MainActivity's graph. When the last guide question
 * is answered, [finishGuide] marks the guide finished and routes on to the subscribe pages or the
 * main screen (DispatchLambda kind 20); a guide finished before goes straight on to the main screen.
 * The guide's pages are Compose destinations of their own graph, started at "GuideHome" (as the
 * guide's NavHost in BarcodeWriter.CenteredSection): the welcome page, whose buttons (OptionClickHandler
 * kinds 0 and 1, as FadeComposableLambda kind 4 builds them) move on to "GuideWelcome"; the question
 * pages follow (guidePages), and the last one's handler leads to the end, which calls [finishGuide].
 */
class GuideFragment : Fragment() {
    /** The guide's state, shared with the other guide pages of the activity. */
    val viewModel: Lazy<GuideViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                val guide = viewModel.value
                val navController = rememberNavController()
                NavHost(navController, GuideHomeChoice.GUIDE_HOME.getKey()) {
                    composable(GuideHomeChoice.GUIDE_HOME.getKey()) {
                        FadeComposableLambda(guide, navController, 4).invoke(this, it, currentComposer, 0)
                    }
                    guidePages(guide, navController) { finishGuide(OpType.PrimaryGoal) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (GuideStorage.isGuideFinish) {
            findNavController().navigate(R.id.action_guide_to_main)
        }
    }

    fun finishGuide(lastQuestion: OpType) {
        DispatchLambda(this, 20).invoke(lastQuestion)
    }
}
