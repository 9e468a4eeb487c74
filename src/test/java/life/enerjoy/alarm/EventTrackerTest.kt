package life.enerjoy.alarm

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import life.enerjoy.alarm.app.track.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug event tracker's uploads to the server named on the debug page (its port 8765). */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    /** An event the server refused is queued again and sent again with the next flush, until the server takes it. */
    @Test
    fun refusedEventIsSentAgain() {
        val posts = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0)
        server.createContext("/track") { call ->
            posts.add(call.requestBody.readBytes().decodeToString())
            call.sendResponseHeaders(if (posts.size < 2) 500 else 200, -1)
            call.close()
        }
        server.start()
        try {
            EventTracker.configureServer("127.0.0.1")
            EventTracker.addEvent(mapOf("name" to "habit_done")) // as a failed upload's callback queues it
            val end = System.currentTimeMillis() + 15_000
            while (posts.size < 2 && System.currentTimeMillis() < end) Thread.sleep(50)
            Thread.sleep(3000) // the taken event is not sent again
            assertEquals(listOf("""{"name":"habit_done"}""", """{"name":"habit_done"}"""), posts)
        } finally {
            server.stop(0)
        }
    }
}
