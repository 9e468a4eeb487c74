package life.enerjoy.alarm.challenge

import app.session.AccountManager
import com.google.gson.JsonParser
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store
import server.Users

/** The tab fetches the running challenges' participants from the server and counts them in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ChallengeParticipantsTest : ChallengeTab() {
    @Test
    fun theTabCountsTheParticipantsTheServerKnows() {
        // another account joined the bed-making challenge
        val other = Users.login("another-phone")
        Store.of(other.uid, "challenge")["bed_making_guru"] = JsonParser.parseString(
            """{"challenge_id":"bed_making_guru","status":"in_progress","current":2,"challenge_joined_at":${System.currentTimeMillis()},"updated_at":1}""",
        )
        launch()
        AccountManager.ensureAnonymousLogin()
        for (i in 0 until 100) {
            if (AccountManager.getToken().isNotEmpty()) break
            Screen.idle(); Thread.sleep(50)
        }
        // the tab's entry fetches the participants; back on the tab, its list counts them
        var tab = ""
        for (i in 0 until 20) {
            tab = tapChallengeTab()
            if (tab.contains("\"1 joined\"")) break
            Thread.sleep(200)
            assertTrue(Screen.click("Library"))
            settle(200)
        }
        assertTrue(tab, tab.contains("\"1 joined\""))
    }
}
