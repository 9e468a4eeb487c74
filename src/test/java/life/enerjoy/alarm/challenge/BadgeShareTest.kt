package life.enerjoy.alarm.challenge

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.challenge.ChallengeBadgeManager
import app.period.PrivaTroGuruBadge
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The badge share image: an earned badge's detail opens the share page (BadgeShareFragment); its Share
 * (first-commit ShareBadgeAction) draws the card into document/share.png and hands it to the system share sheet;
 * its Save puts the card into the pictures (MediaStore).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class BadgeShareTest : ChallengeTab() {
    @Test
    fun anEarnedBadgeIsSavedToPictures() {
        openSharePage()
        assertTrue(tapIcon("Save"))
        for (i in 0 until 50) { if (ShadowToast.getTextOfLatestToast() != null) break; Thread.sleep(100); settle(200) }
        assertEquals("Picture saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEarnedBadgeIsSharedAsAPicture() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openSharePage()
        assertTrue(tapIcon("Share"))
        var chooser: Intent? = null
        // the card is drawn off-screen and read half a second later (a delay on the coroutines' own clock: real time)
        for (i in 0 until 50) {
            Thread.sleep(100)
            settle(200)
            chooser = shadowOf(app).nextStartedActivity
            if (chooser != null) break
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        assertEquals("content://life.enerjoy.alarm.fileprovider/document/share.png", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        assertTrue(File(app.getExternalFilesDir(null), "document/share.png").length() > 0)
    }

    /** Opens an earned badge's share page from the Challenge tab and checks its card. */
    private fun openSharePage() {
        ChallengeBadgeManager.awardBadge(PrivaTroGuruBadge)
        launch()
        tapChallengeTab()
        assertTrue(Screen.click("My Badges"))
        settle()
        assertTrue(Screen.click(DateTimeFormatter.ofPattern("MMM.dd, yyyy").format(LocalDate.now())))
        settle()
        assertTrue(Screen.click("Share"))
        var page = settle()
        for (i in 0 until 20) { if (page.contains("\"Share to\"")) break; page = settle(200) }
        assertTrue(page, page.contains("\"Share to\""))
        assertTrue(page, page.contains("\"Earned on ${DateTimeFormatter.ofPattern("MMMM d, yyyy").format(LocalDate.now())}\""))
    }

    /** Taps the round icon button drawn just before the label [label] in the newest window (the label takes no tap). */
    private fun tapIcon(label: String): Boolean {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val root = Screen.windows().last().let { w -> generateSequence(listOf(w)) { vs -> vs.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<RootForTest>().first() }
        val text = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val siblings = text.parent!!.children
        val icon = siblings.take(siblings.indexOfFirst { it.id == text.id }).lastOrNull { it.config.contains(SemanticsActions.OnClick) } ?: return false
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        return true
    }
}
