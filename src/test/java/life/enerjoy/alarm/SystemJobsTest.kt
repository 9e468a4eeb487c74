package life.enerjoy.alarm

import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.brinotor.BrinoTor
import app.prefs.PreferenceStore
import app.util3.WellhubEvents
import billing.asset.LocalAssetStore
import brivirio.AssetData
import com.google.gson.Gson
import com.testsolution.ids.IDs
import java.net.InetSocketAddress
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.brinotor.core.BrinoTorDatabase
import life.enerjoy.brinotor.core.BrinoTorEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigManager
import remoteconfig.RemoteConfigReader
import server.ConfigService
import server.LocalServer
import server.Reply
import core.ConsentState
import core.TestSolutionGod
import core.UsageConfig

/**
 * The system's jobs, driven as the system drives them: ContentResolver calls on the app's providers
 * (custom event tracker, A/B-test RPC, remote config) and the partner wellness events the app sends.
 * The servers the app's config names (localhost:18765) are played by the LocalServer stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<AlarmApplication>()
    @Volatile private var status = 200

    @Before
    fun started() {
        // The system creates the app's providers as it starts; Robolectric only on first use. The
        // config provider's start loads the config and starts a fetch (no server yet: it fails).
        app.contentResolver.acquireContentProviderClient(CONFIG)!!.close()
        Screen.idle()
        // The tracker is one object per process: a new process starts without consent and with what
        // the store kept, here nothing.
        BrinoTor.enabled = false
        val left = stored()
        runBlocking { BrinoTor.scope.launch { BrinoTorDatabase.daoLazy.value.brinoTorDao().deleteEvents(*left.toTypedArray()) }.join() }
    }

    @After
    fun stopServer() = LocalServer.stop()

    private fun startServer() {
        LocalServer.start()
        LocalServer.clear()
        LocalServer.route("brinotor/events", "POST") { Reply.empty(status) }
    }

    /** Publishes [data] as the remote config and has the app fetch it (force_fetch_remote) and read it. */
    private fun fetchConfig(data: String) {
        waitFor("the start's fetch to end") { Thread.sleep(200); !RemoteConfigManager.fetching }
        startServer()
        ConfigService.publish("""{"Data":$data}""")
        call(CONFIG, "force_fetch_remote")
        waitFor("the download") { PreferenceStore.getCachedInstance("framework_config_info").getLong("KEY_LAST_FETCH_SUCCESS_TIME_STAMP", 0L) > 0 }
        RemoteConfigManager.refreshConfig()
    }

    private fun uploads() = LocalServer.received("brinotor/events").map { it.method + " /" + it.path }

    private fun call(authority: String, method: String, vararg extras: Pair<String, Any?>): Bundle? {
        val bundle = Bundle().apply {
            for ((k, v) in extras) when (v) {
                is String -> putString(k, v)
                is Boolean -> putBoolean(k, v)
                is Double -> putDouble(k, v)
            }
        }
        return app.contentResolver.call(Uri.parse("content://$authority"), method, null, bundle)
    }

    /** Waits until the tracker thread has run what was queued on it. */
    private fun drainTracker() = runBlocking { BrinoTor.scope.launch { }.join() }

    /** What the tracker's store holds, read on the tracker thread after what was queued there. */
    private fun stored(): List<BrinoTorEvent> =
        runBlocking { BrinoTor.scope.async { BrinoTorDatabase.daoLazy.value.brinoTorDao().getEventsExcept(emptyList()) }.await() }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    // LOG_EVENT stores the event with the app's common parameters; event parameters win.
    @Test
    fun trackerLogEventCallStoresEvent() {
        call(TRACKER, "LOG_EVENT", "EVENT_NAME" to "Widget_Click", "EVENT_PARAMETERS" to """{"source":"widget","language":"xx"}""")
        call(TRACKER, "LOG_EVENT", "EVENT_PARAMETERS" to "{}")
        drainTracker()
        val event = stored().single()
        assertEquals("Widget_Click", event.name)
        val params = JSONObject(event.parametersJsonString!!)
        assertEquals("widget", params.getString("source"))
        assertEquals("xx", params.getString("language"))
        assertEquals(170, params.getInt("app_version_code"))
    }

    // GDPR gating: stored events wait for consent; SET_GDPR_ACCEPT uploads them, REPORT_EVENTS
    // retries; a failed upload keeps them, success (and 422) removes them.
    @Test
    fun trackerUploadsOnlyAfterConsent() {
        startServer()
        call(TRACKER, "LOG_EVENT", "EVENT_NAME" to "Before_Consent")
        drainTracker()
        assertEquals(listOf<String>(), uploads())
        status = 500
        call(TRACKER, "SET_GDPR_ACCEPT", "IS_GDPR_ACCEPT" to true)
        drainTracker()
        assertEquals(listOf("POST /brinotor/events"), uploads())
        assertEquals(1, stored().size)
        status = 422
        call(TRACKER, "REPORT_EVENTS")
        drainTracker()
        assertEquals(2, uploads().size)
        assertEquals(0, stored().size)
        call(TRACKER, "SET_GDPR_ACCEPT", "IS_GDPR_ACCEPT" to false)
        call(TRACKER, "LOG_EVENT", "EVENT_NAME" to "After_Decline")
        call(TRACKER, "REPORT_EVENTS")
        drainTracker()
        assertEquals(2, uploads().size)
        assertEquals(1, stored().size)
    }

    // A release build uploads under a customer id made only of zeros and dashes (checked once per
    // process, so the check is made ready again here) instead of failing on it.
    @Test
    fun trackerUploadsUnderAZeroCustomerId() {
        startServer()
        call(TRACKER, "SET_GDPR_ACCEPT", "IS_GDPR_ACCEPT" to true)
        IDs.instance.setCUID("00000000-0000-0000-0000-000000000000")
        Class.forName("ads.identifier.IdentifierReaderKt").getDeclaredField("cuidChecked").apply { isAccessible = true }.setBoolean(null, false)
        call(TRACKER, "LOG_EVENT", "EVENT_NAME" to "Zero_Id")
        drainTracker()
        assertEquals(listOf("POST /brinotor/events"), uploads())
        assertEquals(0, stored().size)
    }

    // The Wellhub event (and an app event reaching the tracker's store): without a linked user or without a
    // valid wellness asset nothing is sent; with both the event goes to the partner, and the attempt
    // and its failure are tracked.
    @Test
    fun wellhubEventIsSentAndTracked() {
        val tunnels = CopyOnWriteArrayList<String>()
        val proxy = ServerSocket(0)
        thread(isDaemon = true) {
            while (!proxy.isClosed) runCatching {
                proxy.accept().use { s ->
                    tunnels.add(s.getInputStream().bufferedReader().readLine())
                    s.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
                }
            }
        }
        val default = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = listOf(
                if (uri.host == "api.wellness.gympass.com") Proxy(Proxy.Type.HTTP, InetSocketAddress("localhost", proxy.localPort)) else Proxy.NO_PROXY,
            )
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
        })
        try {
            WellhubEvents.trackEvent("video")
            WellhubEvents.wellhubUserId = "gpw-1"
            WellhubEvents.trackEvent("video")
            Thread.sleep(300)
            assertEquals(listOf<String>(), stored().map { it.name })
            LocalAssetStore.addAssets(listOf(Gson().fromJson("""{"platform":"wellhub","valid_seconds":3600}""", AssetData::class.java)))
            WellhubEvents.trackEvent("video")
            waitFor("Wellhub_Event_Failed") { drainTracker(); stored().any { it.name == "Wellhub_Event_Failed" } }
            assertEquals("CONNECT api.wellness.gympass.com:443 HTTP/1.1", tunnels.first())
            val sent = stored().first { it.name == "Wellhub_Event" }
            assertEquals("gpw-1", JSONObject(sent.parametersJsonString!!).getString("GPW_Id"))
        } finally {
            ProxySelector.setDefault(default)
            proxy.close()
        }
    }

    // force_fetch_remote downloads the published config, which the next refresh reads; a
    // second call inside the fetch interval (720 minutes) does not download again.
    @Test
    fun configForceFetchDownloadsOnce() {
        fetchConfig("""{"Framework":{"BrinoTor":{"MinUploadCount":3}}}""")
        assertEquals(3, RemoteConfigReader.getInt(1, "Framework", "BrinoTor", "MinUploadCount"))
        call(CONFIG, "force_fetch_remote")
        Thread.sleep(300)
        assertEquals(1, LocalServer.received("remote_config").size)
    }

    // Batching: uploads wait until MinUploadCount events are stored, then send them all in one
    // request, encrypted with the configured key, and drop them from the store.
    @Test
    fun trackerUploadsInBatches() {
        fetchConfig("""{"Framework":{"BrinoTor":{"MinUploadCount":3}}}""")
        call(TRACKER, "SET_GDPR_ACCEPT", "IS_GDPR_ACCEPT" to true)
        for (name in listOf("E0", "E1", "E2")) {
            assertEquals(0, uploads().size)
            call(TRACKER, "LOG_EVENT", "EVENT_NAME" to name)
            drainTracker()
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("local-tracker-k1".toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        val body = JSONObject(String(cipher.doFinal(Base64.getMimeDecoder().decode(LocalServer.received("brinotor/events").single().body))))
        val events = body.getJSONArray("events")
        assertEquals(setOf("E0", "E1", "E2"), (0 until events.length()).map { events.getJSONObject(it).getString("event_name") }.toSet())
        assertEquals(0, stored().size)
    }

    // init answers on on_init_finish/success (a late init call gets the answer again); only
    // then do the getters answer.
    @Test
    fun testSolutionInitThenAnswers() {
        val changes = observe()
        assertEquals(1, call(AB, "get_id_phone")!!.getInt("error_code"))
        call(AB, "init")
        Screen.idle()
        call(AB, "init")
        assertEquals(listOf("content://$AB/on_init_finish/success", "content://$AB/on_init_finish/success"), changes)
        val id = call(AB, "get_id_phone")!!.getString("return_value")!!
        assertEquals(id, call(AB, "get_id_phone")!!.getString("return_value"))
    }

    // A/B-test calls after init: login needs an id, switching accounts logs the old one out first, the
    // same id answers at once; logout; consent stored; missing args and unknown issues.
    @Test
    fun testSolutionCallsAfterInit() {
        val changes = observe()
        call(AB, "init")
        Screen.idle()
        call(AB, "login")
        call(AB, "login", "id_login" to "u1")
        call(AB, "login", "id_login" to "u2")
        call(AB, "login", "id_login" to "u2")
        call(AB, "logout")
        Screen.idle()
        val success = "content://$AB/on_login_finish/success"
        assertEquals(
            listOf(
                "content://$AB/on_init_finish/success",
                "content://$AB/on_login_finish/fail?error_code=2&error_message=id_login_is_null",
                success, success, success,
                "content://$AB/on_logout_finish/success",
            ),
            changes,
        )
        assertEquals(null, TestSolutionGod.INSTANCE.getSession("u1"))
        call(AB, "set_is_gdpr_assent_accepted", "is_gdpr_assent_accepted" to true)
        Screen.idle()
        assertEquals(ConsentState.ACCEPTED, (TestSolutionGod.INSTANCE.usage.first as UsageConfig).gdprConsent)
        assertEquals(2, call(AB, "get_string_from_issue", "id_issue" to "i1")!!.getInt("error_code"))
        assertEquals(4, call(AB, "get_string_from_issue", "id_issue" to "i1", "issue_input_key" to "k")!!.getInt("error_code"))
    }

    private fun observe(): MutableList<String> {
        val changes = CopyOnWriteArrayList<String>()
        app.contentResolver.registerContentObserver(Uri.parse("content://$AB"), true, object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                changes.add(uri.toString())
            }
        })
        return changes
    }

    private companion object {
        const val TRACKER = "life.enerjoy.alarm.le_brinotor"
        const val AB = "life.enerjoy.alarm.le_testsolution"
        const val CONFIG = "life.enerjoy.alarm.le_config"
    }
}
