package life.enerjoy.alarm.challenge

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeBadgeManager
import app.guide.GuideStorage
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.PrivaTroGuruBadge
import gdpr.consent.GdprConsent
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Challenge tab (J-CHL-01), a challenge's detail and joining it (J-CHL-03/04), the badges (J-CHL-06). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ChallengeTest {
    @Before
    fun runningChallenge() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        // the A/B config's running challenges (RemoteConfig "issue-9m1o0dabe" challenge_status): the bed-making one, this month
        val day = DateTimeFormatter.BASIC_ISO_DATE
        val today = LocalDate.now()
        val running = """[{"name":"bed_making_guru","start":${today.minusDays(3).format(day)},"end":${today.plusDays(20).format(day)}}]"""
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putString("issue-9m1o0dabe/challenge_status", running).commit()
    }

    private fun settle(millis: Long = 1000): String {
        AppStart.idleFor(millis)
        // Robolectric draws no frames: lay the Compose roots out as a frame would (data first shown)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun openChallengeTab(): String {
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        assertTrue(Screen.click("Challenge"))
        return settle()
    }

    @Test
    fun aRunningChallengeIsListedAndJoinedFromItsDetail() {
        val tab = openChallengeTab()
        assertTrue(tab, tab.contains("\"Bed-Making Guru\"") && tab.contains("\"Not joined\""))
        assertTrue(Screen.click("Bed-Making Guru"))
        val detail = settle()
        assertTrue(detail, detail.contains("\"Join the challenge\""))
        assertTrue(Screen.click("Join the challenge"))
        // the join is stored on the IO dispatcher
        var stored: String? = null
        for (i in 0 until 50) {
            stored = ChallengeBadgeManager.getChallenge(ChallengeType.PrivaTro.typeId)?.status
            if (stored != null) break
            Thread.sleep(100)
        }
        assertEquals(ChallengeStatus.Joined.value, stored)
        val joined = settle()
        assertTrue(joined, joined.contains("\"Joined\""))
    }

    @Test
    fun theBadgeCardOpensTheEarnedBadges() {
        ChallengeBadgeManager.awardBadge(PrivaTroGuruBadge)
        val tab = openChallengeTab()
        assertTrue(tab, tab.contains("\"1 badge\""))
        assertTrue(Screen.click("My Badges"))
        val badges = settle()
        // the grid: the earned badge with the day it was awarded
        val date = DateTimeFormatter.ofPattern("MMM.dd, yyyy").format(LocalDate.now())
        assertTrue(badges, badges.contains("\"$date\""))
    }

    @After
    fun close() = AppStart.close()
}
