package life.enerjoy.alarm.challenge

import app.challenge.ChallengeBadgeManager
import app.period.PrivaTroGuruBadge
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tab's My Badges card counts the earned badges and opens them, each with the day it was earned. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class BadgeTest : ChallengeTab() {
    @Test
    fun theBadgeCardOpensTheEarnedBadges() {
        ChallengeBadgeManager.awardBadge(PrivaTroGuruBadge)
        launch()
        val tab = tapChallengeTab()
        assertTrue(tab, tab.contains("\"1 badge\""))
        assertTrue(Screen.click("My Badges"))
        val badges = settle()
        val date = DateTimeFormatter.ofPattern("MMM.dd, yyyy").format(LocalDate.now())
        assertTrue(badges, badges.contains("\"$date\""))
    }
}
