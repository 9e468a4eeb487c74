package life.enerjoy.alarm.web

import android.content.Intent
import android.webkit.WebView
import app.alarm.vip.AlarmVipManager
import app.webbridge.ParamsEvent
import app.webbridge.WebPageBridge
import app.webbridge.WebPageEvent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.discover.DiscoverTabTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.VipService

/** Opens a quiz card of the Discover tab (content the server publishes); the quiz's web page and its WebView. */
abstract class QuizPageTest : DiscoverTabTest() {
    protected fun openQuizPage(): Pair<WebDialog, WebView> {
        val config = JsonParser.parseString(java.io.File("src/main/assets/Jsons/en/ALARMRES_VIP.json").readText()).asJsonObject
        val discover = config["Data"].asJsonObject["Discover"].asJsonObject
        discover["Resource"].asJsonObject.add("WebTest", JsonParser.parseString("""[{"Id":"Quiz_Stress","NameKey":"stress","Title":"Stress","QuizURL":"http://localhost:18765/quiz/stress"}]"""))
        discover["Definition"].asJsonObject.add("Quiz_Stress", JsonParser.parseString("""{"FeatureTitle":"How stressed are you?","Description":"Ten questions.","Form":"Quiz","ResourceConfig":["Quiz_Stress"]}"""))
        // the quiz is the first card (the list composes only what a small screen shows)
        discover["Sorting"].asJsonObject.add("Card", JsonArray().apply { add("Quiz_Stress"); addAll(discover["Sorting"].asJsonObject["Card"].asJsonArray) })
        // the content the server publishes: the start's download fetches it
        VipService.publish("en/ALARMRES_VIP.json", config.toString())
        // a returning user: an earlier start downloaded the content (its ETag kept), then its remote-config fetch emptied the
        // config folder, the content's folder too; this start's fetch waits for its interval
        app.prefs.PreferenceStore.getCachedInstance("framework_config_info").putLong("KEY_LAST_FETCH_SUCCESS_TIME_STAMP", System.currentTimeMillis())
        server.LocalServer.start()
        remoteconfig.RemoteConfigManager.refreshConfig()
        val file = java.io.File(AlarmVipManager.getConfigPath())
        AlarmVipManager.loadResources()
        var end = System.currentTimeMillis() + 15_000
        while (!file.isFile || AlarmVipManager.getSettings().getString("downloadETag", "").isNullOrEmpty()) { check(System.currentTimeMillis() < end); Thread.sleep(20) }
        kotlinx.coroutines.runBlocking { remoteconfig.RemoteConfigManager.fetchRemoteConfig(0, "http://localhost:18765/remote_config") }
        check(!file.exists())
        AlarmVipManager.vipData.set(null) // a new process
        discoverTab()
        end = System.currentTimeMillis() + 15_000
        while (AlarmVipManager.getVipData()?.discover?.routinePlan?.webTest.isNullOrEmpty()) {
            check(System.currentTimeMillis() < end) { "no quiz in the content: " + server.LocalServer.received("vip/en/ALARMRES_VIP.json") }
            Screen.idle(); Thread.sleep(20)
        }
        // the tab drawn anew with the content
        assertTrue(Screen.click("Routine"))
        assertTrue(Screen.click("Discover"))
        assertTrue(show(), Screen.click("How stressed are you?"))
        show()
        // a dialog of the main graph: a child of its host
        val all = generateSequence(main.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten()
        val page = all.filterIsInstance<WebDialog>().single()
        return page to views(page.requireDialog().window!!.decorView).filterIsInstance<WebView>().single()
    }
}

class DiscoverQuizTest : QuizPageTest() {
    /** A quiz card of the Discover tab (content the server publishes, fetched again after the config clean-up) opens the quiz's web page with its page event. */
    @Test
    fun aQuizCardOpensTheQuizPage() {
        val (page, web) = openQuizPage()
        assertEquals("http://localhost:18765/quiz/stress", shadowOf(web).lastLoadedUrl)
        val event = page.requireArguments().getParcelable<WebPageEvent>("event")!!
        assertEquals("TraumaTest_QuizPage_Viewed", event.name)
        assertEquals(mapOf("QuizID" to "Quiz_Stress"), (event.type as ParamsEvent).params)
        // the page shares its link: the share sheet opens with it
        (shadowOf(web).getJavascriptInterface("WebBridge") as WebPageBridge).shareWebLink(shadowOf(web).lastLoadedUrl)
        Screen.idle()
        val chooser = shadowOf(main.application).nextStartedActivity
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals("http://localhost:18765/quiz/stress", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
