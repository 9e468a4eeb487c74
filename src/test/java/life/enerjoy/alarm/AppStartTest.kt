package life.enerjoy.alarm

import android.app.Activity
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import gdpr.consent.GdprConsent
import gdpr.consent.GdprState
import java.io.File
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The program's start, as the phone does it: the Application is created, MainActivity is launched
 * from the launcher intent, and what the screen shows is printed and written to target/start-screen.txt.
 * The phone is set in the EEA (en-GB), where the app asks for consent on a first start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AppStartTest {
    private val out = StringBuilder()

    private fun show(title: String): String {
        Screen.idle()
        val screen = Screen.dump()
        out.append("== ").append(title).append(" ==\n").append(screen)
        return screen
    }

    private fun launch(): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<AlarmApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Screen.installProviders(app)
        // the phone runs what the start posted (the config provider's first config read) before the activity
        Screen.idle()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun destination(activity: Activity) =
        activity.findNavController(R.id.main_fragment_container).currentDestination?.id

    @Test
    fun firstStartAsksForConsentThenOpensTheGuide() {
        val main = launch()
        assertTrue(show("first screen").contains("Read policy"))
        Screen.click("Read policy")
        val read = shadowOf(main.get()).nextStartedActivity
        val page = Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, read).setup()
        show("privacy policy page")
        Screen.click("Agree")
        page.pause().stop().destroy()
        val next = show("after consent")
        File("target/start-screen.txt").writeText(out.toString())
        println(out)
        assertEquals(GdprState.ACCEPTED, GdprConsent.state)
        assertTrue(!next.contains("Read policy"))
        assertEquals(R.id.guide, destination(main.get()))
    }
}
