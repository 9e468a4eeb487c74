package life.enerjoy.alarm.discover

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.discover.DiscoverAddEditFragment
import app.discover.DiscoverGuideDialog
import app.discover.DiscoverHabitEditFragment
import app.routine.detail.DiscoverArticleDetailFragment
import app.routine.detail.DiscoverFavoriteManager
import app.routine.detail.DiscoverShareFragment
import discover.DiscoverFavoriteSheet
import discover.DiscoverGroupFragment
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.habits.typeText
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Discover tab of a returning user and what it opens; one test a class (each class runs in a
 * process of its own: in a second MainActivity of one process the bottom tabs' taps do not navigate).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
abstract class DiscoverTabTest {
    lateinit var main: FragmentActivity

    protected fun show(): String {
        AppStart.idleFor(1000)
        // Robolectric draws no frames: lay the Compose roots out as a frame would
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    protected fun discoverTab(): String {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        main = AppStart.launch().get()
        Screen.idle()
        Screen.click("✕")
        assertTrue(Screen.click("Discover"))
        return show()
    }

    inline fun <reified T> shown() = main.supportFragmentManager.fragments.filterIsInstance<T>()

    /** The [n]th tap target of [window] that shows no text: the icons of the Discover bar, of a page's top. */
    protected fun clickIcon(n: Int, window: View = main.window.decorView) {
        val root = window.let(::views).filterIsInstance<RootForTest>().single()
        val icons = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { node ->
            node.config.contains(SemanticsActions.OnClick) && nodes(node).none { it.config.contains(SemanticsProperties.Text) }
        }
        check(icons.size > n) { Screen.dump() }
        icons[n].config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
    }

    /** The texts [window] shows. */
    protected fun texts(window: View): List<String> = views(window).filterIsInstance<RootForTest>().flatMap { root ->
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    protected fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    @After
    fun close() = AppStart.close()
}

class DiscoverPlanTest : DiscoverTabTest() {
    @Test
    fun aRoutineCardOpensItsPlanWhoseHabitsAreAdded() {
        val tab = discoverTab()
        assertTrue(tab, tab.contains("\"A calm morning\""))
        // the tab's first view shows its guide
        assertEquals(1, shown<DiscoverGuideDialog>().size)
        // the card (an image-text article) opens the plan's detail
        assertTrue(Screen.click("A calm morning"))
        val page = show()
        assertEquals("Routine_3016", shown<DiscoverDetailDialog>().single().getSelectedItem()?.id())
        // the image-text page (its own window)
        val window = shown<DiscoverDetailDialog>().single().requireDialog().window!!.decorView
        // its list (picture, title, text): scrolled to the text, below the picture on this small screen
        val root = views(window).filterIsInstance<RootForTest>().single()
        val list = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        show()
        assertTrue(page, "Start the day slowly: water, stretch, plan." in texts(window))
        // its top icons: close, save, share; save keeps the plan among the favourites
        clickIcon(1, window)
        val end = System.currentTimeMillis() + 10_000
        while (!DiscoverFavoriteManager.isFavorite("Routine_3016")) {
            check(System.currentTimeMillis() < end) { show() }
            Screen.idle()
            Thread.sleep(20)
        }
        show()
        // its add button opens the add sheet with the plan's habits, all ticked
        assertTrue(Screen.click("Add to my routine"))
        val sheet = show()
        assertEquals(1, shown<DiscoverAddEditFragment>().size)
        assertTrue(sheet, sheet.contains("\"Drink a glass of water\"") && sheet.contains("\"Stretch\""))
        // untick one (its row's tick; the sheet's icons: back, then tick and edit of each row), add the rest
        clickIcon(3, shown<DiscoverAddEditFragment>().single().requireDialog().window!!.decorView)
        show()
        assertTrue(Screen.click("Add"))
        show()
        val added = HabitRoutineRepository.getAllHabits().map { it.habitTypeID }
        assertEquals(listOf("Habit_Water"), added)
        assertTrue(shown<DiscoverAddEditFragment>().isEmpty())
    }
}

/** A row's edit icon on the plan's add sheet opens that habit's editor; its new name is what Add stores. */
class DiscoverPlanEditTest : DiscoverTabTest() {
    @Test
    fun aRowsEditIconOpensItsHabitWhoseNewNameIsAdded() {
        discoverTab()
        assertTrue(Screen.click("A calm morning"))
        show()
        assertTrue(Screen.click("Add to my routine"))
        show()
        // the sheet's icons: back, then tick and edit of each row: the first row's edit
        clickIcon(2, shown<DiscoverAddEditFragment>().single().requireDialog().window!!.decorView)
        val editor = show()
        assertEquals("Habit_Water", shown<DiscoverHabitEditFragment>().single().requireArguments().getString("KEY_HABIT_TYPE_ID"))
        assertTrue(editor, typeText("Drink two glasses"))
        assertTrue(Screen.click("Done"))
        val sheet = show()
        assertTrue(shown<DiscoverHabitEditFragment>().isEmpty())
        assertTrue(sheet, sheet.contains("\"Drink two glasses\"") && !sheet.contains("\"Drink a glass of water\""))
        assertTrue(HabitRoutineRepository.getAllHabits().isEmpty())
        assertTrue(Screen.click("Add"))
        show()
        assertEquals(listOf("Drink two glasses", "Stretch"), HabitRoutineRepository.getAllHabits().map { it.name }.sorted())
    }
}

class DiscoverSearchTest : DiscoverTabTest() {
    private fun type(text: String) {
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        val field = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        show()
    }

    @Test
    fun theSearchIconFindsAPlanByAPopularSearch() {
        discoverTab()
        clickIcon(0)
        // a query nothing matches shows the suggestions: the articles the config recommends
        type("zzz")
        val none = texts(Screen.windows().last())
        assertTrue(none.toString(), "A calm morning" in none && "Sleep better" !in none)
        type("")
        // the config's popular searches under their title, then a tapped one's match
        val page = show()
        assertTrue(page, page.contains("\"Popular searches\"") && page.contains("\"morning\""))
        assertTrue(Screen.click("morning"))
        show()
        assertTrue(Screen.click("A calm morning"))
        show()
        val item = shown<DiscoverDetailDialog>().single().getSelectedItem()
        assertEquals("Routine_3016", item?.id())
    }
}

class DiscoverGroupTest : DiscoverTabTest() {
    @Test
    fun aListShortcutOpensItsCardGroup() {
        val tab = discoverTab()
        assertTrue(tab, tab.contains("\"Mornings\""))
        assertTrue(Screen.click("Mornings"))
        val group = show()
        assertEquals(group + main.supportFragmentManager.fragments, "Morning_List", shown<DiscoverGroupFragment>().single().requireArguments().getString("group_id"))
        assertTrue(group, group.contains("A calm morning"))
    }
}

class DiscoverPictureTest : DiscoverTabTest() {
    @Test
    fun aPictureCardLoadsItsPicturesThenShowsThem() {
        val tab = discoverTab()
        assertTrue(tab, tab.contains("\"Sunrise story\""))
        // a cover item: its pictures are fetched (here from the app's assets), then its pages open
        assertTrue(Screen.click("Sunrise story"))
        // the pictures load off the main thread
        val end = System.currentTimeMillis() + 15_000
        while (shown<DiscoverArticleDetailFragment>().isEmpty()) {
            check(System.currentTimeMillis() < end) { show() + main.supportFragmentManager.fragments }
            Screen.idle()
            Thread.sleep(20)
        }
        show()
        val article = shown<DiscoverArticleDetailFragment>().single()
        assertEquals("Image_Sunrise", article.requireArguments().getString("image"))
    }
}

class DiscoverFavoritesTest : DiscoverTabTest() {
    @Test
    fun theSavedIconOpensTheFavourites() {
        discoverTab()
        clickIcon(1)
        val sheet = show()
        assertEquals(1, shown<DiscoverFavoriteSheet>().size)
        // the first commit's title bar (app.ui5.TitleBar): its title, and its back arrow closes the sheet
        assertTrue(sheet, sheet.contains("\"My favorites\""))
        clickIcon(0, shown<DiscoverFavoriteSheet>().single().requireDialog().window!!.decorView)
        show()
        assertTrue(shown<DiscoverFavoriteSheet>().isEmpty())
    }
}

class DiscoverGraphTest : DiscoverTabTest() {
    @Test
    fun aLongGraphCardOpensItsArticleWhoseHabitIsAdded() {
        val tab = discoverTab()
        assertTrue(tab, tab.contains("\"Sleep better\""))
        assertTrue(Screen.click("Sleep better"))
        // the long graph's own page: the writer's tips under the title
        val page = show()
        assertEquals("Graph_Sleep", shown<DiscoverDetailDialog>().single().getSelectedItem()?.id())
        assertTrue(page, page.contains("\"3 steps\"") && page.contains("\"5 min\""))
        // its add button opens the add sheet with the article's habit
        assertTrue(Screen.click("Add to my routine"))
        val sheet = show()
        assertTrue(sheet, sheet.contains("\"Stretch\""))
        assertTrue(Screen.click("Add"))
        show()
        assertEquals(listOf("Habit_Stretch"), HabitRoutineRepository.getAllHabits().map { it.habitTypeID })
    }
}

class DiscoverShareTest : DiscoverTabTest() {
    @Test
    fun aLongGraphsShareIconOpensTheSharePageOnItsPicture() {
        discoverTab()
        assertTrue(Screen.click("Sleep better"))
        show()
        // the page's top icons: close, save, share
        clickIcon(2, shown<DiscoverDetailDialog>().single().requireDialog().window!!.decorView)
        val page = show()
        val share = shown<DiscoverShareFragment>().single()
        assertEquals("file:///android_asset/Discover/sunrise.png", share.requireArguments().getString("url"))
        assertTrue(page, page.contains("\"Share\"") && page.contains("\"Save\""))
    }
}
