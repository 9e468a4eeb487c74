package life.enerjoy.alarm.guide

import app.guide.GuideStorage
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

    @After
    fun close() = AppStart.close()
}
