package app.challenge

import app.coroutine.SuspendRunner
import app.dialog.Navigator
import app.dialog.TimingStrategy
import app.period.ChallengeType
import app.session.SwitchTask

class ChallengeDetailDestination(val challengeType: ChallengeType) : TimingStrategy {

    var callback: Function0<Any?>? = SwitchTask(27)


    /**
     * Each call also shows the task-complete screen for this challenge type before returning the
     * route name.
     */
    override fun getTarget(): String {
        Navigator.show(TaskCompleteConfig.newScreen(this.challengeType), null, 7)
        return "challenge_detail"
    }

    /**
     * The value is ignored. A result only fires the callback, and nothing happens when the
     * callback is null.
     */
    override fun setResult(value: String) {
        this.callback?.invoke()
    }

    override fun getId(): String {
        return "ChallengeDetail"
    }

    override fun resolve(gesture: SuspendRunner): Any {
        return true
    }
}
