package life.enerjoy.alarm.wheel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.billing5.SubscriptionState
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import app.wheel.WheelSettings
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
 * With the wheel on (A/B config "issue-9koy5sz44" if_exist), the bottom bar's centre slot (the
 * wheel tab, StartupTaskSupplier 19) opens the habit wheel (WheelHomeContent: the dial of the config's wheel
 * habits). An unpaid user has only the free spins (free_chances, 3 a day, ClickAction2 1): a spin turns the
 * wheel, saves the habit it picked and closes the wheel; once today's spins are used, the spin button opens
 * the wheel's offer page instead (the gift price; its buy button leaves the user unpaid) and no habit is added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class WheelTabTest {
    private val wheelHabits = listOf("Take a deep breath", "Wash your face", "Do one thing")

    private fun settle(): String {
        AppStart.idleFor(500)
        // Robolectric draws no frames: lay the Compose roots out as a frame would
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun wheelShown(page: String) = page.contains("Spin (") || page.contains("No spins left")

    /** Taps the wheel tab once the home shows it (a closing wheel is waited out) and waits for the wheel. */
    private fun openWheel(): String {
        var page = settle()
        repeat(20) { if (wheelShown(page) || !page.contains("Wheel")) page = settle() }
        assertTrue(page, Screen.click("Wheel"))
        page = settle()
        repeat(20) { if (!wheelShown(page)) page = settle() }
        return page
    }

    private fun wheelHabitsAdded() = HabitRoutineRepository.getAllHabits().count { it.name in wheelHabits }

    @Test
    fun unpaidUserGetsTheFreeSpinsOnlyThenTheOfferPage() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putBoolean("issue-9koy5sz44/if_exist", true).commit()
        // two of today's three free spins are used already
        WheelSettings.usedChanceDay = DateUtils.getTodayIndex()
        WheelSettings.usedChanceCount = 2
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        var page = openWheel()
        assertTrue(page, wheelHabits.all { page.contains(it) })
        assertTrue(page, Screen.click("Spin (1/3)"))
        repeat(20) { if (wheelHabitsAdded() == 0) settle() }
        assertEquals(1, wheelHabitsAdded())
        page = openWheel()
        assertTrue(page, Screen.click("No spins left (0/3)"))
        page = settle()
        // the billing stand-in knows no store prices, so the catalogue's built-in yearly products stand:
        // the gift price set against the regular one; its buy button leaves the user unpaid
        assertTrue(page, page.contains("per year"))
        assertTrue(page, page.contains("\$29.99 for P1Y, regular price \$39.99"))
        assertTrue(Screen.click("Continue"))
        settle()
        assertFalse(SubscriptionState.isPremium())
        assertEquals(1, wheelHabitsAdded())
        assertEquals(3, WheelSettings.usedChancesToday())
    }

    @After
    fun close() = AppStart.close()
}
