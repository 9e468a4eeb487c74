package galmetor.promo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.search.guide.ComposeLambda
import app.util.Helpers
import config.RemoteConfig

object MentalTherapyTracker {
    @JvmField
    var shown: Boolean = false

    /**
     * Each lambda is built once, when the object is initialized, and is shared by all callers.
     */
    @JvmField
    val lambda1 = v0.c_2(1302370366, false, ComposeLambda(15))

    @JvmField
    val lambda2 = v0.c_2(-1646200139, false, ComposeLambda(16))

    @JvmField
    val lambda3 = v0.c_2(2137754998, false, ComposeLambda(17))

    @JvmField
    val lambda4 = v0.c_2(1626742839, false, ComposeLambda(18))

    @JvmField
    val lambda5 = v0.c_2(1115730680, false, ComposeLambda(19))

    @JvmField
    val lambda6 = v0.c_2(604718521, false, ComposeLambda(20))

    @JvmField
    val lambda7 = v0.c_2(93706362, false, ComposeLambda(21))

    /**
     * Testcase is read at call time, so each event carries the value current when it fires. It is
     * empty when unset.
     */
    fun trackDepressionTestClick(from: String) {
        val params = mapOf(
            "from" to from,
            "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
        )
        val message = Helpers.buildEventMessage(
            "Cross_MentalTherapy_DepressionTest_Clicked", "event: ",
            "Cross_MentalTherapy_DepressionTest_Clicked", "message", params
        )
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * The action is sent under the "Answer" key, alongside from and testcase.
     */
    fun trackMoodTrackerAnswer(from: String, action: String) {
        val params = mapOf(
            "from" to from,
            "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
            "Answer" to action,
        )
        val message = Helpers.buildEventMessage(
            "Cross_MentalTherapy_MoodTrackerQuestion_Clicked", "event: ",
            "Cross_MentalTherapy_MoodTrackerQuestion_Clicked", "message", params
        )
        FirebaseCrashlytics.getInstance().log(message)
    }
}
