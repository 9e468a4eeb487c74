package life.enerjoy.alarm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import gdpr.consent.GdprConsent
import gdpr.consent.GdprState
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import org.junit.After
import server.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Each test class runs in its own JVM (a new process), so this is a first start.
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

    @Test
    fun firstStartAsksForConsentThenOpensTheGuide() {
        val main = AppStart.launch()
        assertTrue(show("first screen").contains("Read policy"))
        Screen.click("Read policy")
        val read = shadowOf(main.get()).nextStartedActivity
        Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, read).setup()
        show("privacy policy page")
        Screen.click("Agree")
        val next = show("after consent")
        File("target/start-screen.txt").writeText(out.toString())
        println(out)
        assertEquals(GdprState.ACCEPTED, GdprConsent.state)
        assertFalse(next.contains("Read policy"))
        assertEquals(R.id.guide, AppStart.destination(main.get()))
        // a link that comes before the guide is finished is dropped
        main.get().handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(AppStart.ROUTINE_LINK)))
        AppStart.idleFor(600)
        assertEquals(1, main.get().supportFragmentManager.fragments.size)
    }

    @After
    fun close() = AppStart.close()
}

/** Starts the app as the phone does, and closes what a test opened. */
object AppStart {
    const val ROUTINE_LINK = "https://cdn.alarm-app.example/ZUYCVA/IC1/AlarmDiscoverRoutine?routine=Routine_3016&&from=ad"
    private val started = ArrayList<ActivityController<*>>()

    /** Launches MainActivity from the launcher intent, with [extras] (an attribution link) when given. */
    fun launch(extras: Intent? = null): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<AlarmApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras?.let { intent.putExtras(it) }
        // the app's server, on this machine (assets/config.yaml points the app at it)
        LocalServer.start()
        Screen.installProviders(app)
        // the phone runs what the start posted (the config provider's first config read) before the activity
        Screen.idle()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started.add(it) }
    }

    /** A first start in the EEA: the user reads the privacy policy the consent dialog links and agrees. */
    fun agreeToConsent(main: MainActivity) {
        Screen.click("Read policy")
        val read = shadowOf(main).nextStartedActivity
        started.add(Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, read).setup())
        Screen.click("Agree")
        Screen.idle()
    }

    fun destination(activity: Activity) = activity.findNavController(R.id.main_fragment_container).currentDestination?.id

    fun idleFor(millis: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /** The app's objects outlive a test: close what it opened, as the phone does when the user leaves. */
    fun close() {
        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        // Compose's frame posts left behind would keep the next test's screens from redrawing
        Screen.idle()
        closeWorkManager()
    }

    /** Ends the app's WorkManager (its threads would outlive the test); the next use makes a new one. */
    fun closeWorkManager() {
        WorkManagerImpl.getInstance()?.run {
            // what the app handed it finishes first: a widget update awaits it holding Glance's (process-wide) lock
            val pools = listOf(configuration.executor, configuration.taskExecutor).filterIsInstance<ThreadPoolExecutor>()
            val end = System.currentTimeMillis() + 5_000
            do { Screen.idle(); Thread.sleep(20) } while (System.currentTimeMillis() < end && (pools.any { it.activeCount > 0 } ||
                workTaskExecutor.serialTaskExecutor.hasPendingTasks() || !shadowOf(android.os.Looper.getMainLooper()).isIdle))
            close()
            // a task still queued behind a running one is dropped, not thrown at the ending thread (CrashHandler would exit)
            pools.forEach { it.rejectedExecutionHandler = ThreadPoolExecutor.DiscardPolicy(); it.shutdown() }
        }
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").run { isAccessible = true; set(null, null) }
    }
}
