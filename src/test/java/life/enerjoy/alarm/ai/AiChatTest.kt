package life.enerjoy.alarm.ai

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import app.billing5.SubscriptionState
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.feature.ai.AIChatDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer

/** The AI chat (nav 2131361935, as the create-task entrance's AI row opens it) plans the user's message as routines, through the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AiChatTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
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

    @Test
    fun aMessageComesBackAsAPlannedRoutine() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        // a user who redeemed a code has the chat's tokens
        SubscriptionState.prefs.putLong("RedeemTimeKey", System.currentTimeMillis())
        val main = AppStart.launch().get()
        Screen.idle()
        Screen.click("✕")
        main.findNavController(R.id.main_fragment_container).navigate(2131361935)
        AppStart.idleFor(500)
        type("read a book at 9pm for 20 min")
        assertTrue(Screen.click("Send"))
        var screen = ""
        for (i in 0 until 50) {
            AppStart.idleFor(200)
            Thread.sleep(50)
            Screen.windows().forEach(::layout)
            screen = Screen.dump()
            if (screen.contains("Here is a routine for you:")) break
        }
        assertTrue(screen, screen.contains("\"read a book at 9pm for 20 min\"") && screen.contains("Here is a routine for you:"))
        assertEquals(1, LocalServer.received("bp/ai/chat", "POST").size)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AIChatDialog>().singleOrNull()
            ?: main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AIChatDialog>().single()
        AppStart.idleFor(500)
        val habit = dialog.promptViewModelDelegate.value.habitsFlow.value.single().memoryHabitData
        // the routine the server read from the message: its name, start time and length
        assertEquals(Triple("Read a book", 21 * 60, 20), habit.habitData!!.let { Triple(it.name, it.startTime, it.duration) })
    }

    @After
    fun close() = AppStart.close()
}
