package life.enerjoy.alarm.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.datastore.DispatchLambda
import app.datastore.navigateToId
import app.guide.GuideStorage
import app.guide.GuideViewModel
import app.guide.QuestionType

/**
 * The onboarding guide's host page, the start of MainActivity's graph. When the last guide question
 * is answered, [finishGuide] marks the guide finished and routes on to the subscribe pages or the
 * main screen (DispatchLambda kind 20); a guide finished before goes straight on to the main screen.
 */
class GuideFragment : Fragment() {
    /** The guide's state, shared with the other guide pages of the activity. */
    val viewModel: Lazy<GuideViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (GuideStorage.isGuideFinish) {
            findNavController().navigateToId(2131361914)
        }
    }

    fun finishGuide(lastQuestion: QuestionType) {
        DispatchLambda(this, 20).invoke(lastQuestion)
    }
}
