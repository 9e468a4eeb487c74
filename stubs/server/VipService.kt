// Stands for the content host the app downloads its VIP content from (config App/VipData/BaseUrl =
// <server>/vip/, file <lang>/ALARMRES_VIP.json, fetched with an ETag by AlarmVipManager.loadResources).
// It serves the last file published to vip/<path> (a PUT/POST of the file's text, or publish()), with an
// ETag of its content; a request naming that ETag (If-None-Match) gets 304. Before any, the answer is 404.
package server

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object VipService {
    private val files = ConcurrentHashMap<String, String>()

    fun install() {
        LocalServer.route("vip/*", "GET") { call ->
            val text = files[call.param("*")] ?: return@route Reply.error(404, "no such file")
            val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }.take(32) + "\""
            if (call.header("If-None-Match") == etag) return@route Reply(304, ByteArray(0), encrypt = false, headers = mapOf("ETag" to etag))
            Reply(200, text.toByteArray(Charsets.UTF_8), encrypt = false, headers = mapOf("ETag" to etag))
        }
        for (method in listOf("PUT", "POST")) {
            LocalServer.route("vip/*", method) { call ->
                files[call.param("*")] = call.body
                Reply.json(mapOf("size" to call.body.length))
            }
        }
    }

    /** Publishes [text] as the file at vip/[path] (e.g. "en/ALARMRES_VIP.json"). */
    fun publish(path: String, text: String) {
        files[path] = text
    }

    fun clear() = files.clear()
}
