package life.enerjoy.alarm

import android.os.SystemClock
import app.guide.GuideStorage
import app.prefs.PreferenceStore
import app.record.AppOpenRecord
import gdpr.consent.GdprConsent
import home.HomeViewModel
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app-open popups of a returning user, run once a process from the main screen: the
 * in-app subscribe offer, then the rating request on the 2nd, 4th and 6th day the app is used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AppOpenPopupsTest {
    @Test
    fun ratingIsAskedOnTheSecondDayOfUse() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        // this process's start counted the first day of use
        assertEquals(1, AppOpenRecord.appOpenDays)
        // (the third day is also the same day of the phone's own calendar, where the rating asks once)
        assertEquals(listOf(0, 1, 1), (1..3).map { open(it) })
    }

    /** The user opens the app on the [day]th day of use, closes the subscribe offer and leaves; returns the rating requests so far. */
    private fun open(day: Int): Int {
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-03-01T09:00:00Z").toEpochMilli() + day * 86_400_000L)
        if (day > 1) {
            // a new process: its start counted this day, and the main screen has not been shown yet
            AppOpenRecord.appOpenDays = day
            HomeViewModel.started = false
        }
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        AppStart.idleFor(500)
        AppStart.close()
        return PreferenceStore.of("rate_manager").getInt("InappRateCount", 0)
    }

    @After
    fun close() = AppStart.close()
}
