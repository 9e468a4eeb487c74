package life.enerjoy.alarm.guide

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.model.extra.OpType
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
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

/** A first start (consent given) opens the question guide on its welcome page; its start button moves the guide on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuideTest {
    @Test
    fun welcomePageStartsTheQuestions() {
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        val welcome = Screen.dump()
        assertTrue(welcome, welcome.contains("Welcome"))
        assertTrue(Screen.click("Get started"))
        // the guide's route is stored where the guide goes on from (GuideViewModel.findNextRoute)
        assertEquals("GuideWelcome", GuideStorage.currentRoute)
        assertFalse(Screen.dump().contains("Get started"))
    }

    /** Tapping through the question pages keeps each answer (prefs app_user_info) and ends the guide. */
    @Test
    fun questionPagesKeepTheAnswersAndEndTheGuide() {
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        assertTrue(Screen.click("Get started"))
        println("DBG0 " + GuideStorage.currentRoute + " " + activity.supportFragmentManager.fragments + "\n" + Screen.dump())
        AppStart.idleFor(300)
        println("DBG1 " + activity.supportFragmentManager.fragments + "\n" + Screen.dump())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val goal = context.getString(OpType.PrimaryGoal.answers[0].title)
        val answered = mutableListOf<OptionId>()
        var pages = 0
        while (!GuideStorage.isGuideFinish && pages++ < 30) {
            AppStart.idleFor(1000)
            val screen = Screen.dump()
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
        val prefs = context.getSharedPreferences("app_user_info", Context.MODE_PRIVATE)
        assertEquals(9, answered.toSet().size)
        answered.forEach { assertEquals(it.name, 1, prefs.getInt("GuideSelected_" + it.name, -1)) }
        assertEquals(setOf("0"), prefs.getStringSet("GuideEmojiSelected_PrimaryGoal", null))
        println("guide end destination " + AppStart.destination(activity))
    }

    @After
    fun close() = AppStart.close()
}
