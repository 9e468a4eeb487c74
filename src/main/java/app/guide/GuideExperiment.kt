package app.guide

import app.util3.Logger2
import config.RemoteConfig

/** Whether the guide's subscribe step offers a free trial, as the new guide experiment sets it. */
enum class FreeTrialMode {
    Days7,
    Off,
}

/** The free-trial page setting of the old guide ("7Days" or "OFF"). */
enum class FreeTrialPage {
    Days7,
    OFF,
}

/**
 * The new onboarding guide experiment (remote config topic issue-93wmm9qtg, "type" = "New", the
 * same switch GuideSubscribeTrialFragment reads). While it runs, the guide's purchase settings
 * come from its topic instead of the old guide's (issue-8q1yzotl5).
 */
object GuideExperiment {
    private const val TOPIC = "issue-93wmm9qtg"

    @JvmStatic
    fun isEnabled(): Boolean = RemoteConfig.getString(TOPIC, "type", "Old") == "New"

    /** The experiment's free-trial page: "7Days" (the default) offers the trial, anything else none. */
    @JvmStatic
    fun freeTrialMode(): FreeTrialMode =
        if (RemoteConfig.getString(TOPIC, "free_trial_page", "7Days") == "7Days") FreeTrialMode.Days7 else FreeTrialMode.Off
}

/** Debug log of the guide experiment's settings. */
object ExperimentLog {
    @JvmStatic
    fun d(ifExistIap: Boolean) {
        Logger2.forTag("GuideExperiment").d("if_exist_iap = $ifExistIap")
    }
}
