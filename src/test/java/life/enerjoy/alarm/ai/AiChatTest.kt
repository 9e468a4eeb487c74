package life.enerjoy.alarm.ai

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import life.enerjoy.alarm.habits.TodayList
import app.billing5.SubscriptionState
import life.enerjoy.alarm.AppStart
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

/** The AI chat (nav 2131361935), opened from the Routine tab's "+" and the chooser's AI row, plans the user's message as routines, through the local server; the list draws the first-commit message text and reply card. */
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
        // the remote flag that puts the AI/manual chooser behind the Routine tab's "+"
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putBoolean("issue-9koijz152/if_exist", true).commit()
        // a user who redeemed a code has the chat's tokens
        SubscriptionState.prefs.putLong("RedeemTimeKey", System.currentTimeMillis())
        TodayList.open(5161L, "Walk")
        val main = TodayList.activity
        assertTrue(Screen.click("+"))
        TodayList.settle()
        // the chooser's AI row (its title string 0x7f130385)
        assertTrue(Screen.click(main.getString(2131952517)))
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
        // the reply card (assistant.ui.aiReplyCard): the assistant's name over the revealed text, then the
        // routine reply's plan button; a tap selects the routine message (SwitchAction 13)
        for (i in 0 until 50) {
            if (screen.contains("See the plan")) break
            AppStart.idleFor(200)
            Screen.windows().forEach(::layout)
            screen = Screen.dump()
        }
        assertTrue(screen, screen.contains("AI Planner") && screen.contains("See the plan"))
        val chat = dialog.getViewModel()
        assertTrue(chat.pendingValue != 0L)
        assertTrue(Screen.click("See the plan"))
        for (i in 0 until 50) {
            if (chat.selectedTime.value == chat.pendingValue) break
            AppStart.idleFor(200)
        }
        assertEquals(chat.pendingValue, chat.selectedTime.value)
    }

    @After
    fun close() = AppStart.close()
}
