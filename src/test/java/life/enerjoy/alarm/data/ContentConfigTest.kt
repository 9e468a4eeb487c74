package life.enerjoy.alarm.data

import androidx.test.core.app.ApplicationProvider
import app.alarm.vip.AlarmVipManager
import app.discover.DiscoverFeed
import app.ui.callbacks.StartupTask
import items.CommonItem
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The content config (assets/Jsons/en/ALARMRES_VIP.json), loaded by the app's own task, reaches the home cards and the discover feed. */
@RunWith(RobolectricTestRunner::class)
class ContentConfigTest {
    @Test
    fun contentConfigReachesHomeAndDiscover() {
        ApplicationProvider.getApplicationContext<AlarmApplication>()
        StartupTask(15).run()
        assertEquals(listOf("MoodTracker", "Motivation", "Reflection", "HydrationTracker", "Meditation", "Soundscape", "Workout"), AlarmVipManager.getVipData()!!.explore.sorting.cards)
        assertEquals("A calm morning", (DiscoverFeed.findItemById("Routine_3016") as CommonItem).data.title)
    }
}
