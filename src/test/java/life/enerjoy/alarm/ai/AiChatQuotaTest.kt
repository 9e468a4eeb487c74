package life.enerjoy.alarm.ai

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.habits.TodayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer

/** The AI chat's token quota: an unpaid user who redeemed no code has no chat tokens; a message gets the limit reply (SendChatRequest) and nothing goes to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AiChatQuotaTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun anUnpaidUserWithoutTokensGetsTheLimitReply() {
        // the remote flag that puts the AI/manual chooser behind the Routine tab's "+"
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putBoolean("issue-9koijz152/if_exist", true).commit()
        TodayList.open(5162L, "Walk")
        val main = TodayList.activity
        assertTrue(Screen.click("+"))
        TodayList.settle()
        assertTrue(Screen.click(main.getString(2131952517)))
        AppStart.idleFor(500)
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("read a book at 9pm"))
        Screen.idle()
        assertTrue(Screen.click("Send"))
        var screen = ""
        // the reply card reveals the text a letter at a time
        for (i in 0 until 200) {
            AppStart.idleFor(200)
            Thread.sleep(50)
            Screen.windows().forEach(::layout)
            screen = Screen.dump()
            if (screen.contains("Chat limit reached\"")) break
        }
        assertTrue(screen, screen.contains("\"read a book at 9pm\"") && screen.contains("You have used up your free AI chats. Chat limit reached"))
        assertEquals(0, LocalServer.received("bp/ai/chat", "POST").size)
    }

    @After
    fun close() = AppStart.close()
}
