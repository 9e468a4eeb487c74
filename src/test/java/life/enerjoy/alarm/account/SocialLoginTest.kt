package life.enerjoy.alarm.account

import app.session.AccountManager
import app.session.LoginState
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SocialLoginTest : ProfileTabTest() {
    /** J-ACC-04: the login home's Facebook way runs the social sign-in; the SDK's stand-in cancels it, the login home closes and the user stays logged out. */
    @Test
    fun aCancelledFacebookSignInLeavesTheUserLoggedOut() {
        tap("Log in")
        // the sign-in's progress spins for ever: from here frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        tap("Continue with Facebook")
        await("login home closed") { !Screen.dump().contains("Keep your routines safe") }
        assertEquals(LoginState.NotLogin, AccountManager.loginState.value)
        assertTrue(Screen.dump(), Screen.dump().contains("compose \"Log in\" [clickable]"))
    }
}
