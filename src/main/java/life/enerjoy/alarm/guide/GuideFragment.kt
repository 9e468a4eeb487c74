package life.enerjoy.alarm.guide

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.datastore.DispatchLambda
import app.guide.GuideViewModel
import app.guide.QuestionType

/**
 * The onboarding guide's host page. When the last guide question is answered, [finishGuide]
 * marks the guide finished and routes on to the subscribe pages or the main screen
 * (DispatchLambda kind 20).
 */
class GuideFragment : Fragment() {
    /** The guide's state, shared with the other guide pages of the activity. */
    val viewModel: Lazy<GuideViewModel> = activityViewModels()

    fun finishGuide(lastQuestion: QuestionType) {
        DispatchLambda(this, 20).invoke(lastQuestion)
    }
}
