package life.enerjoy.alarm.guide

import app.dialog.BaseDialogFragment.Companion.show2
import app.onboarding.GoalPickerFragment
import app.streak.StreakStore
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

/**
 * The goal picker (opened as StreakProDialog opens it): Continue runs its click handler (GoalPickerAction) and, with no Meme widget, closes the picker, the chosen goal stored.
 * No opener in the first commit (StreakProDialog comes only from PromoEntry(1), which nothing constructs), so the test shows the picker itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GoalPickerTest {
    @Test
    fun continueClosesThePicker() {
        GdprConsent.setGrantedState(true)
        AppStart.launch().get()
        Screen.idle()
        GoalPickerFragment().show2()
        AppStart.idleFor(1000)
        // a 14-day goal, then Continue: the chosen goal is stored
        assertTrue(Screen.click("14"))
        assertTrue(Screen.click("Continue"))
        AppStart.idleFor(1000)
        assertFalse(Screen.dump().contains("Continue"))
        assertEquals(14, StreakStore.aimStreak)
    }

    @After
    fun close() = AppStart.close()
}
