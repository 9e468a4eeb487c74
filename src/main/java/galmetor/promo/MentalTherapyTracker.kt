package galmetor.promo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.search.guide.ComposeLambda
import app.brinotor.BrinoTor
import androidx.compose.runtime.internal.composableLambdaInstance
import config.RemoteConfig

object MentalTherapyTracker {
    @JvmField
    var profileViewed: Boolean = false

    /**
     * Each lambda is built once, when the object is initialized, and is shared by all callers.
     */
    @JvmField
    val lambda1 = composableLambdaInstance(1302370366, false, ComposeLambda(15))

    @JvmField
    val lambda2 = composableLambdaInstance(-1646200139, false, ComposeLambda(16))

    @JvmField
    val lambda3 = composableLambdaInstance(2137754998, false, ComposeLambda(17))

    @JvmField
    val lambda4 = composableLambdaInstance(1626742839, false, ComposeLambda(18))

    @JvmField
    val lambda5 = composableLambdaInstance(1115730680, false, ComposeLambda(19))

    @JvmField
    val lambda6 = composableLambdaInstance(604718521, false, ComposeLambda(20))

    @JvmField
    val lambda7 = composableLambdaInstance(93706362, false, ComposeLambda(21))

    /**
     * Testcase is read at call time, so each event carries the value current when it fires. It is
     * empty when unset.
     */
    fun trackDepressionTestClick(from: String) {
        val params = mapOf(
            "from" to from,
            "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
        )
        BrinoTor.trackEvent("Cross_MentalTherapy_DepressionTest_Clicked", params)
        val message = "event: " + "Cross_MentalTherapy_DepressionTest_Clicked"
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
        BrinoTor.trackEvent("Cross_MentalTherapy_MoodTrackerQuestion_Clicked", params)
        val message = "event: " + "Cross_MentalTherapy_MoodTrackerQuestion_Clicked"
        FirebaseCrashlytics.getInstance().log(message)
    }
}
