// Stands for the backend's view of one request and its answer (part of the local stand-in server,
// LocalServer): what the app sent, the user its session token belongs to, and the reply.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class ServerCall(
    val method: String,
    /** The path without leading slash or query, segments decoded. */
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    /** Header names in lower case. */
    val headers: Map<String, String>,
    /** The body as text (decrypted when the app's BodyCipher had encrypted it). */
    val body: String,
    val bytes: ByteArray,
    /** Whether the request came through the app's encrypting client. */
    val encrypted: Boolean,
) {
    var reply: Reply? = null

    fun param(name: String): String = params[name] ?: ""

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun header(name: String): String? = headers[name.lowercase()]

    /** The session token the app signs its requests with. */
    val token: String? get() = header("X-BytePower-Session-Token")?.takeIf { it.isNotEmpty() }

    /** The user this request's session token belongs to, or null. */
    val user: Users.User? get() = token?.let { Users.byToken(it) }

    fun json(): JsonElement = if (body.isBlank()) JsonObject() else JsonParser.parseString(body)

    fun jsonObject(): JsonObject = json().let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /** Runs [block] for the signed-in user, or answers 401 as the real server does for a missing/unknown session. */
    fun withUser(block: (Users.User) -> Reply): Reply = user?.let(block) ?: Reply.error(401, "invalid session")

    override fun toString() = "$method /$path $body -> ${reply?.status} ${reply?.body?.take(300)}"
}

class Reply(
    val status: Int,
    val bytes: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    /** null: encrypted when the request was; true/false: always/never. */
    val encrypt: Boolean? = null,
    val headers: Map<String, String> = emptyMap(),
) {
    val body: String get() = bytes.toString(Charsets.UTF_8)

    companion object {
        @JvmField
        val gson: Gson = GsonBuilder().serializeNulls().create()

        fun json(value: Any?, status: Int = 200): Reply =
            Reply(status, (if (value is JsonElement) value.toString() else gson.toJson(value)).toByteArray(Charsets.UTF_8))

        fun text(text: String, status: Int = 200, contentType: String = "text/plain; charset=utf-8", encrypt: Boolean? = null) =
            Reply(status, text.toByteArray(Charsets.UTF_8), contentType, encrypt)

        fun empty(status: Int = 200) = Reply(status, ByteArray(0))

        /** The error body the app reads (account.login.model.RequestError). */
        fun error(status: Int, message: String, type: String = "http_$status"): Reply =
            json(mapOf("error" to mapOf("error_type" to type, "message" to message)), status)
    }
}
