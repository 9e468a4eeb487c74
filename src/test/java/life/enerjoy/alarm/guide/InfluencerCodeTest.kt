package life.enerjoy.alarm.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.model.extra.OpType
import app.prefs.PreferenceStore
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import options.OptionId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The welcome page's "I have a code" leads through the influencer-code pages to the influencer price plan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class InfluencerCodeTest {
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun type(text: String) {
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppStart.idleFor(100)
    }

    private fun waitFor(text: String): String {
        var screen = Screen.dump()
        for (i in 0 until 50) { if (screen.contains(text)) break; AppStart.idleFor(100); screen = Screen.dump() }
        assertTrue(screen, screen.contains(text))
        return screen
    }

    @Test
    fun aKnownCodeBringsTheInfluencerPricePlan() {
        GdprConsent.setGrantedState(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the codes the remote config accepts (A/B config "issue-9l74szfj8" influencer_code)
        context.getSharedPreferences("abtesting_config", 0).edit().putString("issue-9l74szfj8/influencer_code", """{"code":["Enerjoy"]}""").commit()
        val activity = AppStart.launch().get()
        Screen.idle()
        assertTrue(Screen.click("I have a code"))
        assertEquals("GuideWelcome", GuideStorage.currentRoute)
        // the welcome step's Done (kind 22) opens the code page
        assertTrue(Screen.click("Continue"))
        waitFor("Enter the code shared by the creator who told you about us.")
        val ask = "Do you have an influencer code?"
        // a code the config doesn't know: the page stays
        type("nobody")
        assertTrue(Screen.click(ask))
        AppStart.idleFor(500)
        assertEquals("InfluencerInput", GuideStorage.currentRoute)
        assertTrue(Screen.dump().contains("Enter the code shared by the creator who told you about us."))
        // a known code (any case) goes on; its page's main button takes the influencer discount
        type("ENERJOY")
        assertTrue(Screen.click(ask))
        waitFor("Your code unlocks a special price")
        assertTrue(Screen.click("Your code unlocks a special price"))
        AppStart.idleFor(500)
        assertEquals("InfluencerSuccess", GuideStorage.currentRoute)
        assertTrue(PreferenceStore.getCachedInstance("app_guide").getBoolean("use_influence_discount", false))
        // the rest of the guide, tapped through
        val goal = context.getString(OpType.PrimaryGoal.answers[0].title)
        var pages = 0
        while (!GuideStorage.isGuideFinish && pages++ < 40) {
            AppStart.idleFor(1000)
            val screen = Screen.dump()
            val question = OptionId.entries.firstOrNull { screen.contains(context.getString(it.getOptions()[1].title)) }
            if (question != null) { assertTrue(Screen.click(context.getString(question.getOptions()[1].title))); continue }
            if (screen.contains(goal)) assertTrue(Screen.click(goal))
            assertTrue(screen, Screen.click("Continue"))
        }
        AppStart.idleFor(1000)
        // the router skips the free-trial page and opens the paywall with the influencer price plan (DispatchLambda 20, …911)
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        val paywall = host.childFragmentManager.fragments.last() as life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
        assertEquals("Influencer_TwoPricePlan", paywall.getPriceContent().name)
        assertFalse(Screen.dump().contains("Enter the code shared by the creator who told you about us."))
    }

    @After
    fun close() = AppStart.close()
}
