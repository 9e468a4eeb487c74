// Stands for the app's own backend (the BP account/sync/storage server, the content and push servers and
// the remote-config host named in assets/config.yaml), which can't be had: a small HTTP server on this
// machine (JDK com.sun.net.httpserver) that keeps what it is sent, in memory per user, and answers from it.
// Services add their endpoints with route(); every request is kept in `received` for checks.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object LocalServer {
    /** The port the app's config.yaml points at (http://localhost:18765/). */
    const val PORT = 18765

    private class Route(val method: String?, val segments: List<String>, val handler: (ServerCall) -> Reply)

    private val routes = CopyOnWriteArrayList<Route>()
    private var server: HttpServer? = null

    /** Every request answered since start (or clear), oldest first. */
    @JvmField
    val received = CopyOnWriteArrayList<ServerCall>()

    /**
     * The AES key of the app's BodyCipher (config App/Server/BP/EncryptedKey, after its first 16
     * characters): request bodies that arrive encrypted are read with it, and their answers are
     * encrypted with it. Read from the app's settings on each call unless set here.
     */
    @Volatile
    var bodyKey: String? = null

    val port: Int get() = server?.address?.port ?: PORT

    /** The base URL clients use ("http://localhost:<port>/"). */
    val baseUrl: String get() = "http://localhost:$port/"

    /** Starts the server (once; a second call returns the running one) with the built-in services. */
    @Synchronized
    fun start(port: Int = PORT): LocalServer {
        if (server != null) return this
        if (routes.isEmpty()) installServices()
        val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
        http.start()
        server = http
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets every user, stored item and received request (routes stay). */
    fun clear() {
        received.clear()
        Users.clear()
        Store.clear()
        ProfileService.files.clear()
        ConfigService.clear()
        PushService.clear()
        TrackerService.uploads.clear()
        VipService.clear()
        ChatService.clear()
    }

    /**
     * Adds a handler for [path] ("bp/user/me/storage/{key}": a `{name}` segment matches one path
     * segment, read with call.param("name"); a last segment `*` matches the rest). [method] null
     * takes every method. A later route for the same path and method wins.
     */
    fun route(path: String, method: String? = null, handler: (ServerCall) -> Reply) {
        routes.add(0, Route(method?.uppercase(), split(path), handler))
    }

    /** Drops the latest handler added for [path] and [method] (a stand-in answer a test put in front). */
    fun unroute(path: String, method: String? = null) {
        routes.firstOrNull { it.method == method?.uppercase() && it.segments == split(path) }?.let { routes.remove(it) }
    }

    /** The requests received on [path] (no leading slash, no query), oldest first. */
    fun received(path: String, method: String? = null): List<ServerCall> =
        received.filter { it.path == path.trim('/') && (method == null || it.method == method.uppercase()) }

    private fun installServices() {
        AccountService.install()
        ProfileService.install()
        StorageService.install()
        SyncService.install()
        ConfigService.install()
        PushService.install()
        TrackerService.install()
        VipService.install()
        ChatService.install()
        AssetService.install()
    }

    private fun split(path: String) = path.trim('/').split('/').filter { it.isNotEmpty() }

    private fun match(route: Route, method: String, segments: List<String>): Map<String, String>? {
        if (route.method != null && route.method != method) return null
        val params = HashMap<String, String>()
        for ((i, pattern) in route.segments.withIndex()) {
            if (pattern == "*" && i == route.segments.lastIndex) {
                params["*"] = segments.drop(i).joinToString("/")
                return params
            }
            val segment = segments.getOrNull(i) ?: return null
            when {
                pattern.startsWith("{") && pattern.endsWith("}") -> params[pattern.substring(1, pattern.length - 1)] = segment
                pattern != segment -> return null
            }
        }
        return if (segments.size == route.segments.size) params else null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val method = exchange.requestMethod.uppercase()
            val rawPath = exchange.requestURI.rawPath.trim('/')
            val segments = split(rawPath).map { URLDecoder.decode(it, "UTF-8") }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
            val bytes = exchange.requestBody.readBytes()
            val text = bytes.toString(Charsets.UTF_8)
            // A body the app's BodyCipher encrypted is Base64 text, not JSON; it is read with the shared key.
            val plain = if (text.isNotEmpty() && !looksLikeJson(text) && headers.containsKey("x-bytepower-sign")) decrypt(text) else null
            val encrypted = plain != null || (text.isEmpty() && headers.containsKey("x-bytepower-sign"))
            var params: Map<String, String> = emptyMap()
            val signed = verifySign(headers["x-bytepower-sign"], plain?.toByteArray(Charsets.UTF_8) ?: bytes)
            val route = routes.firstOrNull { r -> match(r, method, segments)?.also { params = it } != null }
            val call = ServerCall(method, segments.joinToString("/"), params, query, headers, plain ?: text, bytes, encrypted)
            received.add(call)
            val reply = when {
                !signed -> Reply.error(401, "bad signature")
                route == null -> Reply.error(404, "no such endpoint: $method /${call.path}")
                else -> try {
                    route.handler(call)
                } catch (e: Exception) {
                    Reply.error(500, e.toString())
                }
            }
            call.reply = reply
            val cipher = reply.encrypt ?: call.encrypted
            val out = if (cipher && reply.body.isNotEmpty()) encrypt(reply.body.toByteArray(Charsets.UTF_8)) else reply.bytes
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(reply.status, if (out.isEmpty()) -1 else out.size.toLong())
            if (out.isNotEmpty()) exchange.responseBody.use { it.write(out) }
        } catch (e: Exception) {
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            key to URLDecoder.decode(if (i < 0) "" else it.substring(i + 1), "UTF-8")
        }.groupBy({ it.first }, { it.second })
    }

    private fun looksLikeJson(text: String): Boolean = text.trimStart().let { it.startsWith("{") || it.startsWith("[") }

    private fun key(): ByteArray {
        val text = bodyKey ?: setting("EncryptedKey")
        return (if (text.length > 16) text.substring(16) else text).toByteArray(Charsets.UTF_8)
    }

    private fun setting(name: String) = remoteconfig.RemoteConfigReader.getString("App", "Server", "BP", name)

    /**
     * The app signs a request with "hmac,timestamp,keyID": HMAC-SHA256 of AppID + timestamp + the
     * plain body, keyed with SignKey after its first 32 characters. An empty header (no keys set) is
     * let through; one that does not match is refused.
     */
    private fun verifySign(header: String?, body: ByteArray): Boolean {
        if (header.isNullOrEmpty()) return true
        val parts = header.split(',')
        if (parts.size != 3 || parts[2] != setting("KeyID")) return false
        val key = setting("SignKey").let { if (it.length > 32) it.substring(32) else it }.toByteArray(Charsets.UTF_8)
        if (key.isEmpty()) return false
        val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA256")) }
        val expected = mac.doFinal((setting("AppID") + parts[1]).toByteArray(Charsets.UTF_8) + body).joinToString("") { "%02x".format(it) }
        return expected == parts[0]
    }

    private fun cipher(mode: Int): javax.crypto.Cipher =
        javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, javax.crypto.spec.SecretKeySpec(key(), "AES")) }

    private fun decrypt(text: String): String? =
        runCatching { cipher(javax.crypto.Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())).toString(Charsets.UTF_8) }.getOrNull()

    private fun encrypt(bytes: ByteArray): ByteArray =
        Base64.getEncoder().encode(cipher(javax.crypto.Cipher.ENCRYPT_MODE).doFinal(bytes))
}
