package life.enerjoy.alarm.web

import android.webkit.WebView
import app.alarm.vip.AlarmVipManager
import app.guide.GuideStorage
import app.webbridge.ParamsEvent
import app.webbridge.WebPageEvent
import com.google.gson.JsonParser
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.discover.DiscoverTabTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DiscoverQuizTest : DiscoverTabTest() {
    /** J-WEB-02: a quiz card of the Discover tab (one of the content config) opens the quiz's web page with its page event. */
    @Test
    fun aQuizCardOpensTheQuizPage() {
        val config = JsonParser.parseString(java.io.File("src/main/assets/Jsons/en/ALARMRES_VIP.json").readText()).asJsonObject
        val discover = config["Data"].asJsonObject["Discover"].asJsonObject
        discover["Resource"].asJsonObject.add("WebTest", JsonParser.parseString("""[{"Id":"Quiz_Stress","NameKey":"stress","Title":"Stress","QuizURL":"http://localhost:18765/quiz/stress"}]"""))
        discover["Definition"].asJsonObject.add("Quiz_Stress", JsonParser.parseString("""{"FeatureTitle":"How stressed are you?","Description":"Ten questions.","Form":"Quiz","ResourceConfig":["Quiz_Stress"]}"""))
        discover["Sorting"].asJsonObject["Card"].asJsonArray.add("Quiz_Stress")
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        main = AppStart.launch().get()
        // the start's own content load is over once its download got its answer
        val end = System.currentTimeMillis() + 15_000
        while (server.LocalServer.received("vip/en/ALARMRES_VIP.json").none { it.reply != null }) {
            check(System.currentTimeMillis() < end) { "no content download" }
            Screen.idle(); Thread.sleep(20)
        }
        // the content config the app holds, read by its own reader: a quiz among the Discover cards
        val file = java.io.File(main.cacheDir, "quiz_config.json").apply { writeText(config.toString()) }
        AlarmVipManager.vipData.set(AlarmVipManager.loadVipDataFromFile(file))
        Screen.click("✕")
        assertTrue(Screen.click("Discover"))
        assertTrue(show(), Screen.click("How stressed are you?"))
        show()
        // a dialog of the main graph: a child of its host
        val all = generateSequence(main.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten()
        val page = all.filterIsInstance<WebDialog>().single()
        val web = generateSequence(listOf(page.requireDialog().window!!.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().single()
        assertEquals("http://localhost:18765/quiz/stress", shadowOf(web).lastLoadedUrl)
        val event = page.requireArguments().getParcelable<WebPageEvent>("event")!!
        assertEquals("TraumaTest_QuizPage_Viewed", event.name)
        assertEquals(mapOf("QuizID" to "Quiz_Stress"), (event.type as ParamsEvent).params)
    }
}
