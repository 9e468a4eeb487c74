package life.enerjoy.alarm.drink

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.guide.GuideStorage
import app.prefs.PreferenceStore
import app.progress2.DrinkDataManager
import app.util3.DateUtils
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The hydration tracker, reached from the Library tab's Hydration shortcut. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class DrinkTrackerTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    /** One second of frames (a paused choreographer draws a frame each time the clock passes one). */
    private fun settle(): String {
        repeat(50) { AppStart.idleFor(20) }
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun tap(label: String): String {
        assertTrue(label, Screen.click(label))
        return settle()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the last clickable thing of the newest window (a key that shows only an icon). */
    private fun tapLastClickable(): String {
        val root = roots(Screen.windows().last()).last()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .last { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }

    /** Runs the main looper until [done] holds (the server calls run on their own threads). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Screen.idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    /** Taps the clickable thing that follows the one showing [label] (an icon beside it). */
    private fun tapNextTo(label: String): String {
        val clickables = Screen.windows().flatMap { roots(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.OnClick) }
        val at = clickables.indexOfLast { c -> nodes(c).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        clickables[at + 1].config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }

    @Test
    fun hydrationShortcutSetsTheGoalAndAddsWater() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val main = AppStart.launch().get()
        // Signed in, the tracker keeps its goal and records on the account (api/process/*)
        val user = server.Users.login("dan@example.com")
        app.session.AccountManager.saveLogin(1, user.uid, "dan@example.com", server.Users.newToken(user))
        // an uncaught error would end the process (the app's crash handler): keep it to report it
        val crashes = ArrayList<Throwable>()
        app.crash.CrashHandler.previousHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        Screen.idle()
        Screen.click("✕")
        settle()
        // The Library's Hydration shortcut (PlayerIconSpec) opens the tracker; with no
        // goal yet it opens on the profile panel
        val panel = tap("Hydration")
        assertTrue(panel, panel.contains("\"Daily goal\"") && panel.contains("\"Save\""))
        tap("Male")
        // Save keeps the profile and recalculates the goal (the intro page shows it)
        var intro = tap("Save")
        await { DrinkDataManager.hasRule() }
        intro = settle()
        assertEquals(1, server.Store.of(user.uid, "process").size)
        assertTrue(intro, intro.contains("\"93 oz\""))
        // the intro's Units row opens the unit editor (ReflectionSupplier 5)
        val units = tap("Units")
        assertTrue(units, units.contains("\"Volume unit\""))
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        Screen.windows().last().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Screen.windows().last().dispatchKeyEvent(back)
        settle()
        // the intro's Save opens the drink page, whose water ripples animate for ever: from here
        // frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        val page = tap("Save")
        println(page)
        // Drink opens the add-water calculator (HomeActions 1) with the page's entrance
        // as its source; the keys append to the shown 12 oz: 1 makes 121, 6 would pass the 1014 oz
        // limit (a toast), and the confirm key adds 121 oz
        val calculator = tap("+ Drink")
        assertTrue(calculator, calculator.contains("\"Add water\""))
        val sheet = main.supportFragmentManager.findFragmentByTag(animation.AddWaterCalculatorFragment::class.java.name)!!
        assertEquals("card", sheet.requireArguments().getString("source"))
        tap("1")
        tap("6")
        tapLastClickable()
        crashes.forEach { it.printStackTrace() }
        assertTrue(crashes.toString(), crashes.isEmpty())
        await { DrinkDataManager.localRecords(DateUtils.getTodayIndex()).size == 1 }
        assertEquals(121 * 30, DrinkDataManager.localRecords(DateUtils.getTodayIndex()).single().progress)
        assertEquals(1, server.Store.of(user.uid, "process_record").size)
        // After a drink the page's tip offers the home page; its "+" adds the tracker there
        val tip = settle()
        assertTrue(tip, tip.contains("\"Add the tracker to your home page\""))
        assertTrue(tap("+Add").let { !it.contains("Add the tracker") } && DrinkDataManager.addInHome)
        // a second drink (the calculator opens on the last amount): the page shows both against the day's goal
        tap("+ Drink")
        tapLastClickable()
        await { DrinkDataManager.localRecords(DateUtils.getTodayIndex()).size == 2 }
        val two = settle()
        assertTrue(two, two.contains("\"242/93 oz\""))
        // the icon beside "+ Drink" undoes the last drink only, on the account too
        tapNextTo("+ Drink")
        await { DrinkDataManager.localRecords(DateUtils.getTodayIndex()).size == 1 }
        assertTrue(settle().contains("\"121/93 oz\""))
        assertEquals(1, server.Store.of(user.uid, "process_record").values.single().asJsonObject.getAsJsonArray("record_list").size())
        // With a goal set and the tracker off the home page again (as CloseAction 0 leaves
        // it), reopening offers to add it to the home page
        DrinkDataManager.setAddInHome("", false)
        Screen.windows().drop(1).reversed().forEach {
            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            settle()
        }
        val offer = tap("Hydration")
        assertTrue(offer, offer.contains("\"Add the hydration tracker to your home page?\""))
        tap("Add to home")
        assertTrue(DrinkDataManager.addInHome)
    }

    @Test
    fun addWaterCalculatorOfAMillilitreUserWithNoAmountKeptOpensAt330Ml() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        // a new user who keeps millilitres (the start read the drink data already, so its unit
        // flow is given the kept unit too); no amount typed yet
        DrinkDataManager.volumeUnit = "ML"
        DrinkDataManager.volumeUnitFlow.value = "ML"
        DrinkDataManager.currentUnit = app.drink.MetricUnits
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        // The profile panel's Save sets the goal, the intro's Save opens the drink page
        tap("Hydration")
        tap("Save")
        ShadowChoreographer.setPaused(true)
        tap("Save")
        // With no amount kept the calculator shows the unit's default, 330 ml, and keeps it
        val calculator = tap("+ Drink")
        assertTrue(calculator, calculator.contains("\"Add water\"") && calculator.contains("\"330\""))
        assertEquals(330, DrinkDataManager.lastCustomAmount)
    }

    /**
     * The drink settings are cached weakly and read the preferences of the app current when they were opened: a store
     * left from an earlier test's app, collected mid-test, is reopened on this test's app and loses what was written to
     * it. Each test opens it on its own app.
     */
    @Before
    fun ownDrinkStore() {
        synchronized(PreferenceStore.cache) { PreferenceStore.cache.remove("drink_data_manager") }
    }

    @After
    fun close() {
        app.session.AccountManager.saveLogin(-1, "", "", "")
        AppStart.close()
        // the drink data outlives the test: leave a new user's (no tracker, ounces) for the next
        DrinkDataManager.reset()
        DrinkDataManager.volumeUnitFlow.value = "OZ"
        DrinkDataManager.currentUnit = app.drink.ImperialUnits
    }
}
