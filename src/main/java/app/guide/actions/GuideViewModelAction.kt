package app.guide.actions

import app.fade.InfluencerInputChoice
import app.guide.GuideViewModel

/**
 * An action of the question guide built from its view model alone. Kind 11 runs when the influencer
 * code page shows (FadeComposableLambda kind 15): the code page becomes the stored current step, the
 * one its back action (OptionClickHandler 28, findNextRoute("InfluencerInput")) goes on from.
 */
class GuideViewModelAction(val viewModel: GuideViewModel?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> GuideViewModel.setCurrentRoute(InfluencerInputChoice.INFLUENCER_INPUT)
        }
    }
}
