package life.enerjoy.alarm.account

import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SyncPromptTest : ProfileTabTest() {
    /** A login that fails (the e-mail is taken) tells so and opens the sync prompt (LoginFlowHandler); its answer closes it. */
    @Test
    fun failedLoginOpensTheSyncPrompt() {
        Users.login("email:cy@example.com")
        tap("Log in")
        tap("Continue with e-mail")
        type("Cy", "cy@example.com", "secret123")
        tap("Sign up")
        await("sync prompt") { Screen.dump().contains("Sync your data") }
        assertEquals("Not logged in. Please try again.", ShadowToast.getTextOfLatestToast())
        tap("No, thanks")
        assertTrue(Screen.dump(), !Screen.dump().contains("Sync your data"))
    }
}
