package life.enerjoy.alarm.library

import app.common.LazyFactory
import app.guide.GuideStorage
import app.mood.RalvoRaStore
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A mood record's detail draws the first commit's sections (RalvoRaItemContent).
 * No opener in the first commit (LazyFactory 23 is constructed nowhere), so the test runs the records list's handler itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB-h1400dp")
class MoodRecordTest {
    @Test
    fun recordDetailShowsTheParsedMoodAndItsSections() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch().get()
        Screen.idle()
        Screen.click("✕")
        RalvoRaStore.addRecord(RalvoRa(type = "NotGreat", description = "Long day", feeling = "tired", reason = "work"), "HomePage")
        // the records list (LazyFactory 23, showMoodRecords); its row opens the record's detail
        LazyFactory(23).invoke()
        AppStart.idleFor(1000)
        assertTrue(Screen.click("NotGreat"))
        AppStart.idleFor(1000)
        val detail = Screen.dump()
        // section 0 parses the stored type into the mood's name; then the note, the reasons, the other feelings
        listOf("\"Mood\"", "\"Not great\"", "\"Note\"", "\"Long day\"", "\"What made you feel this way?\"", "\"work\"", "\"tired\"")
            .forEach { assertTrue("$it in $detail", detail.contains(it)) }
    }

    @After
    fun close() {
        AppStart.close()
        Screen.idle()
    }
}
