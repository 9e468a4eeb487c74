package life.enerjoy.alarm.push

import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.crash.CrashHandler
import app.push.PushSyncManager
import data.room.getRelatedId
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric

/**
 * The app as the phone starts it (config provider created, start-up tasks run), with cloud
 * messages and tokens delivered as FCM does: by starting the service the app declares for
 * com.google.firebase.MESSAGING_EVENT.
 */
abstract class PushTestBase {
    protected val app: AlarmApplication = ApplicationProvider.getApplicationContext()

    /**
     * Crashes of background and main-looper work (the app's CrashHandler would end the JVM). A crash
     * in the push code fails the test; others (start-up faults of other parts) are printed.
     */
    private val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    @Before
    fun startApp() {
        CrashHandler.previousHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        Robolectric.setupContentProvider(life.enerjoy.config.ConfigProvider::class.java, app.packageName + ".le_config")
        Screen.idle()
    }

    @After
    fun noPushCrash() {
        val push = Regex("notifaction|app\\.push|net\\.ellazo|app\\.network2|firebase\\.messaging|PushTokenNames")
        crashes.forEach { System.err.println("crash outside the push code: " + it.stackTraceToString().lines().take(4)) }
        assertTrue(crashes.joinToString { it.stackTraceToString() }, crashes.none { push.containsMatchIn(it.stackTraceToString()) })
    }

    /** The id of the push the app stored for [type] and [relatedId] (it stores it on its IO scope). */
    protected fun pushId(type: String, relatedId: String = type): Int {
        repeat(400) {
            runBlocking { PushSyncManager.database().pushDao().getRelatedId(relatedId, type) }?.let { return it }
            Thread.sleep(25)
        }
        error("push $type not stored")
    }

    /** Runs the main looper until [done] holds (background work runs on its own threads meanwhile). */
    protected fun await(what: String, state: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; ${state()}" }
            Screen.idle()
            Thread.sleep(20)
        }
    }

    /** How many [name] events the analytics SDK was given so far (its list lives as long as the JVM). */
    protected fun events(name: String): Int =
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.count { it == name }

    /** FCM's delivery of [intent]: the service the app declares for MESSAGING_EVENT is started with it. */
    protected fun startMessagingService(intent: Intent) {
        val query = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(query, 0).single().serviceInfo.name
        intent.setClassName(app.packageName, service)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<Service>, intent).create().startCommand(0, 1)
    }

    /** A cloud message for push [recordId] with its "data" JSON, as FCM hands it to the app. */
    protected fun deliver(recordId: Int, title: String, desc: String) {
        val data = org.json.JSONObject(mapOf("recordId" to "$recordId", "title" to title, "desc" to desc))
        startMessagingService(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("data", data.toString()))
    }
}
