package life.enerjoy.alarm.account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.session.AccountManager
import app.session.LoginState
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import remoteconfig.RemoteConfigManager
import server.Users

/** The Apple way of the login home, reached from the start (the Me tab's "Log in"); each case is a class of its own, a new start. */
abstract class AppleSignInTest : ProfileTabTest() {
    override val consentOnThisStart = true

    /** Taps the login home's Apple way and returns Apple's sign-in page that the browser opens. */
    protected fun openApplePage(): Uri {
        await("anonymous session") { AccountManager.anonymitySessionToken.isNotEmpty() }
        // the phone has a browser for web pages
        val browserApp = ComponentName("com.example.browser", "com.example.browser.BrowserActivity")
        shadowOf(activity.packageManager).run {
            installPackage(android.content.pm.PackageInfo().apply { packageName = browserApp.packageName; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = browserApp.packageName } })
            addActivityIfNotPresent(browserApp)
            addIntentFilterForActivity(browserApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        assertTrue("no browser", activity.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://appleid.apple.com/auth/authorize")), 0) != null)
        tap("Log in")
        // a phone's config names the Apple client and an https server for Apple to call back; this machine's server
        // is plain http, so that config stands only while the page opens the browser
        val config = RemoteConfigManager.configCache!!
        RemoteConfigManager.configCache = config.with("apple.client.1", "App", "Account", "AppleClientID")
            .with("https://localhost:18765/", "App", "Server", "BP", "BaseUrl")
        val browser = try {
            // the login's loading animation runs for ever: from here frames run only as the clock moves
            ShadowChoreographer.setPaused(true)
            tap("Continue with Apple")
            shadowOf(activity).nextStartedActivity
        } finally {
            RemoteConfigManager.configCache = config
        }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val page = browser.data!!
        assertEquals("appleid.apple.com", page.host)
        assertEquals("https://localhost:18765/auth/apple/android/callback", page.getQueryParameter("redirect_uri"))
        return page
    }

    /** The user leaves the browser and the app comes back to the front, with the [link] the browser opened, if any. */
    protected fun comeBack(link: Intent?) {
        main.pause().stop()
        link?.let { main.newIntent(it) }
        main.restart().resume()
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any>.with(value: Any, vararg path: String): Map<String, Any> = toMutableMap().also {
        it[path[0]] = if (path.size == 1) value else ((this[path[0]] as? Map<String, Any>) ?: emptyMap()).with(value, *path.copyOfRange(1, path.size))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AppleLoginTest : AppleSignInTest() {
    /**
     * Apple login: the login home's Apple way opens Apple's sign-in page in the browser; the browser comes back
     * with the app's callback link, whose state matches, and the app logs in on the server with Apple's token.
     */
    @Test
    fun appleSignInReturnsByCallbackLink() {
        val page = openApplePage()
        // Apple posts to the server, which sends the browser on to the app's link with the same state
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("meplus://apple-login/callback?state=" + page.getQueryParameter("state") +
            "&code=apple-code-1&id=apple-user-1&identity_token=apple-id-token-1")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // the browser covered the app; the main screen is single-task: the stopped one gets the link, then comes back
        comeBack(link)
        await("login") { AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Keep your routines safe") }
        val user = Users.byToken(AccountManager.getToken())!!
        assertEquals(user.uid, AccountManager.uid)
        assertTrue(user.logins.toString(), user.logins.single().startsWith("apple:") && "apple-id-token-1" in user.logins.single())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AppleLoginCancelTest : AppleSignInTest() {
    /** Back from Apple's page without an answer, the waiting sign-in is cancelled a second later: its state is dropped and nobody logs in. */
    @Test
    fun appleSignInLeftWithoutAnswerIsCancelled() {
        openApplePage()
        comeBack(null)
        show()
        AppStart.idleFor(500)
        assertFalse(activity.getSharedPreferences("apple_login", 0).contains("pending_state"))
        assertTrue(AccountManager.loginState.value != LoginState.Login)
    }
}
