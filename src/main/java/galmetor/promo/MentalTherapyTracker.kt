/*
 * Provides the list-item composables and the click tracking used by the mental-therapy
 * introduction. Each tracking call sends a named event with its parameters to BrinoTor, then
 * writes "event: " plus the same name to the Crashlytics log, which is attached to later crash
 * reports.
 */
package galmetor.promo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.sections.ActionCardsSection
import app.search.sections.AutoResizeMessage
import app.search.sections.ContactInfoCard
import app.search.sections.InfoItem
import app.search.sections.PromoBanner
import app.search.sections.QuickActionsSection
import app.search.sections.TopItem
import app.brinotor.BrinoTor
import config.RemoteConfig

object MentalTherapyTracker {
    @JvmField
    var profileViewed: Boolean = false

    /**
     * The items of the GalmeTor introduction list, top to bottom. Each lambda is built once, when
     * the object is initialized, and is shared by all callers.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = { TopItem(null) }

    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = { AutoResizeMessage(Modifier.padding(top = 10.dp)) }

    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = { ActionCardsSection(Modifier.padding(top = 28.dp)) }

    @JvmField
    val lambda4: @Composable LazyItemScope.() -> Unit = { PromoBanner(Modifier.padding(top = 16.dp)) }

    @JvmField
    val lambda5: @Composable LazyItemScope.() -> Unit = { InfoItem(Modifier.padding(top = 20.dp)) }

    @JvmField
    val lambda6: @Composable LazyItemScope.() -> Unit = { ContactInfoCard(null) }

    @JvmField
    val lambda7: @Composable LazyItemScope.() -> Unit = { QuickActionsSection(Modifier.padding(top = 48.dp)) }

    fun trackDepressionTestClick(from: String) {
        // testcase is read from remote config at each call, so every event carries the value
        // current at that moment.
        val params = mapOf(
            "from" to from,
            "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
        )
        BrinoTor.trackEvent("Cross_MentalTherapy_DepressionTest_Clicked", params)
        val message = "event: " + "Cross_MentalTherapy_DepressionTest_Clicked"
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun trackMoodTrackerAnswer(from: String, action: String) {
        // Answer records the action the user picked, alongside the same from and testcase fields.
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
