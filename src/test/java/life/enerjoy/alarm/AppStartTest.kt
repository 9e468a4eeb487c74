package life.enerjoy.alarm

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.io.File
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program's start, as the phone does it: the Application is created, MainActivity is launched
 * from the launcher intent, and what the screen shows is printed and written to target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<AlarmApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        Screen.idle()
        val first = Screen.dump()
        val out = StringBuilder("== first screen ==\n").append(first)
        println(out)
        File("target/start-screen.txt").writeText(out.toString())
    }
}
