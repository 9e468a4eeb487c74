package app.challenge

import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.dialog.TimingStrategy
import app.period.ChallengeType
import app.session.SwitchTask

class ChallengeDetailDestination(val challengeType: ChallengeType) : TimingStrategy {

    var callback: Function0<Any?>? = SwitchTask(27)


    /**
     * Each call also shows the challenge detail screen for this challenge type before returning the
     * route name.
     */
    override fun getTarget(): String {
        ChallengeDetailFragment().apply { arguments = bundleOf("challenge_type" to challengeType) }.show2()
        return "challenge_detail"
    }

    /**
     * The value is ignored. A result only fires the callback, and nothing happens when the
     * callback is null.
     */
    override fun setResult(value: String?) {
        this.callback?.invoke()
    }

    override fun getId(): String {
        return "ChallengeDetail"
    }

    override suspend fun resolve(): Any? {
        return true
    }
}
