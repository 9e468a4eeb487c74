package life.enerjoy.alarm.library

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import app.audio.AudioPlayerViewModel
import app.compose.lambdas.PlayState
import life.enerjoy.alarm.main.MainActivity
import app.guide.GuideStorage
import app.mood.RalvoRaStore
import app.prefs.PreferenceStore
import app.reflection.ReflectionSyncData
import app.ui.callbacks.ReflectionCache
import app.ui.callbacks.ReflectionRecordListFragment
import app.util3.DateUtils
import motivation.MotivationThemes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Library tab's cards (the start's first tab) open their screens: mood, motivation, reflection, meditation, soundscape, workout. */
@RunWith(RobolectricTestRunner::class)
// tall enough for all the tab's cards (the list composes only what it shows)
@Config(qualifiers = "en-rGB-h1400dp")
class LibraryTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun tap(label: String): String {
        assertTrue(label, Screen.click(label))
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types [text] into the newest window's text field. */
    private fun type(text: String) {
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        val field = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.idle()
    }

    private lateinit var activity: MainActivity

    private fun library() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        activity = AppStart.launch().get()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
    }

    /** A playing audio's row cover spins for ever: from here frames run only as the clock moves. */
    private fun play(label: String): String {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        return tap(label)
    }

    @Test
    fun moodCardLogsTheChosenMood() {
        library()
        val before = RalvoRaStore.getAllRecords().map { it.id }
        assertTrue(tap("Mood tracker").contains("How are you feeling right now?"))
        tap("Not great")
        val after = tap("Save")
        assertFalse(after.contains("How are you feeling right now?"))
        assertEquals(listOf("NotGreat"), RalvoRaStore.getAllRecords().filter { it.id !in before }.map { it.type })
    }

    @Test
    fun moodNoteBackAsksBeforeDiscarding() {
        library()
        val before = RalvoRaStore.getAllRecords().map { it.id }
        tap("Mood tracker")
        tap("Bad")
        tap("Next")
        type("Too many meetings")
        // the note page's back arrow (no label): the page's first clickable node
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // the arrow hides the keyboard first, by a delay on the page's composition scope (real time)
        repeat(100) { if (!Screen.dump().contains("Discard your changes?")) { Thread.sleep(20); AppStart.idleFor(100) } }
        assertTrue(Screen.dump().contains("Discard your changes?"))
        assertFalse(tap("Discard").contains("\"Add a note\""))
        assertEquals(emptyList<String>(), RalvoRaStore.getAllRecords().filter { it.id !in before }.map { it.type })
    }

    @Test
    fun moodNextStoresTheReasonsAndTheNote() {
        library()
        val before = RalvoRaStore.getAllRecords().map { it.id }
        tap("Mood tracker")
        tap("Bad")
        // the reason page: the first-commit note page (its title) above the reasons
        assertTrue(tap("Next").let { it.contains("\"Add a note\"") && it.contains("\"Weather\"") })
        tap("Work")
        type("Too many meetings")
        // the reason page's Save (the newest window's) stores the record, toasts and closes both mood pages;
        // the save runs on the page's composition scope, whose delay counts real time
        tap("Save")
        repeat(100) { if (Screen.dump().contains("How are you feeling right now?")) { Thread.sleep(20); AppStart.idleFor(100) } }
        assertFalse(Screen.dump().contains("How are you feeling right now?"))
        // the save's toast (CoroutineTaskLambda 7, launched by DispatchLambda 6)
        assertEquals("Mood saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val added = RalvoRaStore.getAllRecords().filter { it.id !in before }
        assertEquals(added.toString(), listOf(listOf("Bad", "work", "Too many meetings")), added.map { listOf(it.type, it.reason, it.description) })
    }

    @Test
    fun motivationThemePickIsKept() {
        library()
        tap("Motivation")
        // the theme button (bottom right, no label): the clickable after the category's ("General")
        val clickables = Screen.windows().reversed().flatMap { views(it) }.filterIsInstance<RootForTest>().firstNotNullOf { r ->
            nodes(r.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.contains(SemanticsActions.OnClick) }
                .takeIf { c -> c.any { n -> nodes(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "General" } } } }
        }
        val category = clickables.indexOfLast { n -> nodes(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "General" } } }
        clickables[category + 1].config[SemanticsActions.OnClick].action!!.invoke()
        repeat(50) { if (!Screen.dump().contains("\"Random\"")) AppStart.idleFor(100) }
        // the themes after "random" each show the custom label; pick one that is not today's
        val store = PreferenceStore.getCachedInstance("motivation_view_model")
        val themes = MotivationThemes.all().drop(1)
        val pick = themes.indexOfFirst { it.themeKey != store.getString("kCurrentDayThemeKey", "") }
        val options = Screen.windows().reversed().flatMap { views(it) }.filterIsInstance<RootForTest>().firstNotNullOf { r ->
            nodes(r.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Aa" } }.takeIf { it.isNotEmpty() }
        }
        var option: SemanticsNode? = options[pick]
        while (!option!!.config.contains(SemanticsActions.OnClick)) option = option.parent
        option.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        assertEquals(themes[pick].themeKey, store.getString("kCurrentDayThemeKey", ""))
        assertFalse(store.getBoolean("kIsThemeRandom", true))
    }

    @Test
    fun motivationRandomThemeIsDrawnAgainOnALaterDay() {
        library()
        val store = PreferenceStore.getCachedInstance("motivation_view_model")
        val yesterday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -1) }
        // random themes on and theme_1 saved as yesterday's theme: each new view model today draws again
        val drawn = (1..10).map {
            store.putBoolean("kIsThemeRandom", true)
            store.putBoolean("kIsThemeTodayChanged", true)
            store.putInt("kIsThemeTodayChanged_day", yesterday.get(java.util.Calendar.YEAR) * 1000 + yesterday.get(java.util.Calendar.DAY_OF_YEAR))
            store.putString("kCurrentDayThemeKey", "theme_1")
            motivation.MotivationViewModel().themeState.value.themeKey
        }
        assertTrue(drawn.toString(), drawn.any { it != "theme_1" })
    }

    @Test
    fun meditationCardPlaysAnAudioInTheMiniPlayer() {
        library()
        val detail = tap("Meditation")
        assertTrue(detail, detail.contains("\"Morning calm\"") && detail.contains("\"Body scan\""))
        // the "for you" section's link beside its chevron (string 0x7f13000b, also the all-habits filter's title)
        assertTrue(detail, detail.contains("\"All\""))
        assertFalse(detail.contains("10 min · Meditation"))
        // the mini player (first-commit ComposeHelper.AudioItem) shows the audio that plays: minutes and type
        val playing = play("Body scan")
        assertTrue(playing, playing.contains("\"10 min · Meditation\""))
        assertEquals("file:///android_asset/audio/silence.wav", players().single().currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun unpaidTapOnALockedAudioOffersTheSubscription() {
        library()
        // the first commit's screenHeader: the "for you" picks (every audio here) above the categories' pager;
        // the Sleep category's "Deep sleep" is locked and the billing stand-in answers unpaid
        assertTrue(tap("Meditation").contains("\"Deep sleep\""))
        assertTrue(tap("Deep sleep").contains("Subscribe now"))
        assertTrue(players().isEmpty())
    }

    /** Taps the newest mini player's sleep-timer icon (no label): the bar's last clickable but one (the close button's left). */
    private fun tapTimerIcon(): String {
        val bar = Screen.windows().reversed().flatMap { views(it) }.filterIsInstance<RootForTest>().firstNotNullOf { root ->
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { n -> n.config.contains(SemanticsActions.OnClick) &&
                nodes(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.endsWith(" min · Meditation") } } }
        }
        nodes(bar).drop(1).filter { it.config.contains(SemanticsActions.OnClick) }.dropLast(1).last()
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    @Test
    fun homeMiniPlayerTimerSetsTheSleepTimer() {
        library()
        tap("Meditation")
        play("Body scan")
        // the detail's mini player's timer icon closes the detail (the first commit passes dismiss); the home tab's opens the sleep timer
        assertFalse(tapTimerIcon().contains("\"Morning calm\""))
        assertTrue(tapTimerIcon().contains("\"Sleep timer\""))
        tap("15 minutes")
        val audio = ViewModelProvider(activity)[AudioPlayerViewModel::class.java]
        assertTrue(audio.getRemainingTime() in 1..15 * 60_000L)
        audio.cancelTimer()
    }

    @Test
    fun anotherAudioPlaysAfterTheMiniPlayerPausedTheFirst() {
        library()
        tap("Meditation")
        play("Body scan")
        val audio = ViewModelProvider(activity)[AudioPlayerViewModel::class.java]
        // once the player plays and no longer loads, the bar shows its pause button (the bar's first clickable, in place of the loading animation)
        repeat(100) { if (audio.playState.value != PlayState.Playing || audio.loadingState.value) { Thread.sleep(20); AppStart.idleFor(100) } }
        assertEquals(PlayState.Playing, audio.playState.value)
        assertFalse(audio.loadingState.value)
        // the player loads ahead now and then, and the bar shows the loading animation while it does: the pause button is
        // tapped while the bar shows it (its first clickable then sits at the bar's start, not the timer icon at its end)
        var tapped = false
        repeat(50) {
            if (tapped) return@repeat
            repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
            val bar = Screen.windows().reversed().flatMap { views(it) }.filterIsInstance<RootForTest>().firstNotNullOf { root ->
                nodes(root.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { n -> n.config.contains(SemanticsActions.OnClick) &&
                    nodes(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "10 min · Meditation" } } }
            }
            val button = nodes(bar).drop(1).first { it.config.contains(SemanticsActions.OnClick) }
            if (audio.playState.value == PlayState.Playing && button.boundsInRoot.center.x < bar.boundsInRoot.center.x) {
                button.config[SemanticsActions.OnClick].action!!.invoke()
                tapped = true
            } else { Thread.sleep(20); AppStart.idleFor(100) }
        }
        assertTrue(tapped)
        Screen.idle()
        assertFalse(players().single().playWhenReady)
        // a tap on another audio loads it into the same player, which plays it
        tap("Morning calm")
        assertTrue("the new audio is set to play after the pause", players().single().playWhenReady)
        repeat(100) { if (audio.playState.value != PlayState.Playing) { Thread.sleep(20); AppStart.idleFor(100) } }
        assertEquals(PlayState.Playing, audio.playState.value)
    }

    @Test
    fun soundscapeCardPlaysAnAudio() {
        library()
        assertTrue(tap("Soundscape").contains("\"Ocean waves\""))
        assertTrue(play("Ocean waves").contains("\"30 min · Soundscape\""))
    }

    @Test
    fun workoutCardOpensTheVideo() {
        library()
        // the first commit's WorkoutSection: title bar, the workout's description, a tab per category, its videos (AppHelpers.VideoRow: name, minutes)
        val section = tap("Workout")
        assertTrue(section, listOf("\"Short sessions to get moving\"", "\"Stretch\"", "\"Morning stretch\"", "\"5 min\"").all { section.contains(it) })
        tap("Neck stretch")
        val player = Screen.windows().flatMap { views(it) }.filterIsInstance<PlayerView>().single().player!!
        assertEquals("file:///android_asset/video/workout.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // the first-commit player starts paused; a tap on the video plays it, a second pauses it again
        assertFalse(player.playWhenReady)
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        val video = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.contains(SemanticsActions.OnClick) }.maxBy { it.size.width * it.size.height }
        video.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        assertTrue(player.playWhenReady)
        video.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        assertFalse(player.playWhenReady)
    }

    /** The audio players the app holds (the activity's audio view model). */
    private fun players() = listOfNotNull(ViewModelProvider(activity)[AudioPlayerViewModel::class.java].session?.player)

    @Test
    fun motivationCardShowsTheCategorysQuote() {
        library()
        val screen = tap("Motivation")
        assertTrue(screen, screen.contains("\"General\""))
        assertTrue(screen, listOf("A journey of a thousand miles begins with a single step.",
            "Luck is what happens when preparation meets opportunity.").any { screen.contains(it) })
    }

    @Test
    fun reflectionCardAnswersAReflection() {
        library()
        assertTrue(tap("Reflection").contains("\"Evening review\""))
        assertTrue(tap("Evening review").contains("\"Take a minute to look back on today.\""))
        assertTrue(tap("Next").contains("\"What went well today?\""))
        type("A long walk")
        // Done stores the answers and closes the question pages
        assertFalse(tap("Done").contains("\"What went well today?\""))
        val record = ReflectionCache.recordsByDay.values.flatten().single()
        assertEquals("TextContent_1" to "A long walk", record.contentId to record.answers[1])
    }

    @Test
    fun journalListsARecordOfAWeekAgo() {
        library()
        ReflectionCache.saveRecord(ReflectionSyncData("r7", "TextContent_1", "{\"1\":\"A walk\"}", DateUtils.getTodayIndex() - 7, 60_000L, 0L, null, 1), true)
        ReflectionRecordListFragment().show(activity.supportFragmentManager, "journal")
        AppStart.idleFor(1000)
        val screen = Screen.dump()
        // the record goes again, as the other reflection test counts the journal's records
        ReflectionCache.saveRecord(ReflectionSyncData("r7", deletedAt = 1L, version = 2), true)
        assertTrue(screen, screen.contains("Cue icon text format"))
    }

    // runs what the close posted: a dropped post of Compose's main dispatcher would stall the next test's screens
    @After
    fun close() {
        AppStart.close()
        Screen.idle()
    }
}
