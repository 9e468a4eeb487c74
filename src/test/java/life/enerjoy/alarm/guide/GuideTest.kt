package life.enerjoy.alarm.guide

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.guide.GuideViewModel
import app.model.extra.OpType
import com.google.firebase.analytics.FirebaseAnalytics
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import options.OptionId

/** A first start (consent given) opens the question guide on its welcome page; its pages keep the answers tapped and lead to the end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuideTest {
    @Test
    fun welcomePageLeadsThroughTheQuestionsToTheEnd() {
        GdprConsent.setGrantedState(true)
        // the remote paywall type New: the trial page goes on to the v2 paywall
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("abtesting_config", 0).edit().putString("issue-93wmm9qtg/type", "New").commit()
        val activity = AppStart.launch().get()
        Screen.idle()
        val welcome = Screen.dump()
        assertTrue(welcome, welcome.contains("Welcome"))
        assertTrue(Screen.click("Get started"))
        // the guide's route is stored where the guide goes on from (GuideViewModel.findNextRoute)
        assertEquals("GuideWelcome", GuideStorage.currentRoute)
        assertFalse(Screen.dump().contains("Get started"))
        // the question pages, tapped through: each answer is kept (prefs app_user_info), and the guide ends
        val context = ApplicationProvider.getApplicationContext<Context>()
        val goal = context.getString(OpType.PrimaryGoal.answers[0].title)
        val answered = mutableListOf<OptionId>()
        var pages = 0
        var tripleQuestions = 0
        while (!GuideStorage.isGuideFinish && pages++ < 40) {
            AppStart.idleFor(1000)
            val screen = Screen.dump()
            // the three-step question pages (TripleChoice routes) are the first commit's tripleQuestion: its Lottie question and a continue, no title
            if (GuideStorage.currentRoute in setOf("TripleBest", "TripleHabits", "TripleOrganize")) {
                tripleQuestions++
                // the stored route reads back as its own step, not the guide's home
                assertEquals(GuideStorage.currentRoute, GuideViewModel.getCurrentRoute().getKey())
                assertEquals(screen, listOf("compose \"Continue\" [clickable]"), screen.lines().map { it.trim() }.filter { it.startsWith("compose") })
            }
            // a question page: its second answer
            val question = OptionId.entries.firstOrNull { screen.contains(context.getString(it.getOptions()[1].title)) }
            if (question != null) {
                assertTrue(Screen.click(context.getString(question.getOptions()[1].title)))
                answered += question
                continue
            }
            if (screen.contains(goal)) assertTrue(Screen.click(goal))
            assertTrue(screen, Screen.click("Continue"))
        }
        AppStart.idleFor(1000)
        assertTrue(GuideStorage.isGuideFinish)
        assertEquals(3, tripleQuestions)
        val prefs = context.getSharedPreferences("app_user_info", Context.MODE_PRIVATE)
        assertEquals(9, answered.toSet().size)
        answered.forEach { assertEquals(it.name, 1, prefs.getInt("GuideSelected_" + it.name, -1)) }
        assertEquals(setOf("0"), prefs.getStringSet("GuideEmojiSelected_PrimaryGoal", null))
        // not premium: the finished guide goes on to the free-trial subscribe page (DispatchLambda 20)
        assertEquals(R.id.guide_subscribe_trial, AppStart.destination(activity))
        // Two seconds on, the free-trial page goes on to the subscribe page (SuspendRunner 3, remote type New: v2)
        AppStart.idleFor(2000)
        assertEquals(R.id.guide_subscribe, AppStart.destination(activity))
        // Its close button goes on past the paywall to the main screen ("from" guide: no subscribe offer there)
        assertTrue(Screen.click("✕"))
        AppStart.idleFor(1000)
        assertEquals(R.id.main, AppStart.destination(activity))
        assertFalse(Screen.dump().contains("Subscribe now"))
        // the paywall marked the guide's subscribe step done and logged how long it was open
        assertTrue(GuideStorage.isGuideSubscribeFinish)
        assertTrue("IAP_Guide_Page_Length" in FirebaseAnalytics.getInstance(context).loggedEvents)
    }

    @After
    fun close() = AppStart.close()
}
