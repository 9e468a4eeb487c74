package guide

import app.dialog.TimingStrategy

/**
 * The popup after the extended guide ("AppOpenGuide" timing): starts the habit-list guide
 * (GuideState.step 1, shown on the first habit item) when it has not run yet.
 */
class GuidePopupEntry : TimingStrategy {

    override suspend fun resolve(): Any? = GuideState.step == 0

    override fun getTarget(): String? {
        GuideState.step = 1
        return "HabitListGuide"
    }

    override fun setResult(result: String?) {
    }

    override fun getId(): String = "HabitListGuide"
}
