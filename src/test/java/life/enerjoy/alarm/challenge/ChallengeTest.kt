package life.enerjoy.alarm.challenge

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeBadgeManager
import app.session.AccountManager
import com.google.gson.JsonParser
import app.guide.GuideStorage
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.PrivaTroGuruBadge
import app.push.PushSyncManager
import data.room.getRelatedId
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store
import server.Users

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
        // the join scheduled the challenge's morning reminder: when it arrives, its notification shows
        var push: Int? = null
        for (i in 0 until 100) {
            push = runBlocking { PushSyncManager.database().pushDao().getRelatedId("bed_making", "bed_making") }
            if (push != null) break
            Thread.sleep(50)
        }
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val data = org.json.JSONObject(mapOf("recordId" to "$push", "title" to "", "desc" to ""))
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<Service>, Intent("com.google.firebase.MESSAGING_EVENT").putExtra("data", data.toString()).setClassName(app.packageName, service))
            .create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-133432151)
        assertEquals("Good morning! Make your bed and check in to the Bed-Making Guru challenge", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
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

    /** J-CHL-05/09: the tab fetches the challenges' participants from the server and counts them in. */
    @Test
    fun theTabCountsTheParticipantsTheServerKnows() {
        val other = Users.login("another-phone")
        Store.of(other.uid, "challenge")["bed_making_guru"] = JsonParser.parseString(
            """{"challenge_id":"bed_making_guru","status":"in_progress","current":2,"challenge_joined_at":${System.currentTimeMillis()},"updated_at":1}""",
        )
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        AccountManager.ensureAnonymousLogin()
        for (i in 0 until 100) {
            if (AccountManager.getToken().isNotEmpty()) break
            Screen.idle(); Thread.sleep(50)
        }
        // the tab's entry fetches the participants; back on the tab, its list counts them
        var tab = ""
        for (i in 0 until 20) {
            assertTrue(Screen.click("Challenge"))
            tab = settle(500)
            if (tab.contains("\"1 joined\"")) break
            Thread.sleep(200)
            assertTrue(Screen.click("Library"))
            settle(200)
        }
        assertTrue(tab, tab.contains("\"1 joined\""))
    }

    @After
    fun close() = AppStart.close()
}
