// Stands for the backend's profile endpoints (part of the local stand-in server, LocalServer): the
// signed-in account's profile (GET/PUT api/account/me, in the shapes of app.profile.*ProfileInfo*
// bodies) and picture upload (multipart POST api/storage, served back under files/{id}).
package server

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ProfileService {
    class StoredFile(val id: String, val owner: String, val name: String, val type: String, val bytes: ByteArray)

    /** Uploaded files by id. */
    val files = ConcurrentHashMap<String, StoredFile>()

    fun install() {
        LocalServer.route("api/account/me", "GET") { call ->
            call.withUser { user ->
                Reply.json(mapOf("data" to mapOf(
                    "user_id" to user.uid,
                    "name" to user.string("name"),
                    "avatar" to user.string("avatar"),
                    "location" to user.string("location"),
                    "time_zone" to user.string("time_zone"),
                    "type" to user.string("type"),
                    "email" to user.string("email"),
                )))
            }
        }
        LocalServer.route("api/account/me", "PUT") { call ->
            call.withUser { user ->
                // Only the fields sent are changed; the device's location and zone come with every signed request.
                for ((key, value) in call.jsonObject().entrySet()) user.profile[key] = value
                call.header("X-MePlus-Account-Location")?.let { user.profile["location"] = JsonPrimitive(it) }
                call.header("X-MePlus-Account-Timezone")?.let { user.profile["time_zone"] = JsonPrimitive(it) }
                Reply.json(mapOf("data" to mapOf(
                    "name" to user.string("name"),
                    "avatar" to user.string("avatar"),
                    "active_location" to user.string("location"),
                    "active_time_zone" to user.string("time_zone"),
                    "type" to user.string("type"),
                )))
            }
        }
        LocalServer.route("api/storage", "POST") { call ->
            call.withUser { user ->
                val part = Multipart.parts(call).firstOrNull { it.fileName != null } ?: return@withUser Reply.error(400, "no file part")
                val id = UUID.randomUUID().toString().replace("-", "")
                files[id] = StoredFile(id, user.uid, part.fileName!!, part.contentType, part.bytes)
                Reply.json(mapOf("data" to mapOf(
                    "id" to id,
                    "path" to "files/$id",
                    "download_url" to LocalServer.baseUrl + "files/$id",
                    "file_type" to part.contentType,
                    "file_size" to part.bytes.size.toLong(),
                )))
            }
        }
        LocalServer.route("files/{id}", "GET") { call ->
            val file = files[call.param("id")] ?: return@route Reply.error(404, "no such file")
            Reply(200, file.bytes, file.type, encrypt = false)
        }
    }

    private fun Users.User.string(key: String): String =
        profile[key]?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
}

/** Reads a multipart/form-data body into its parts. */
object Multipart {
    class Part(val name: String?, val fileName: String?, val contentType: String, val bytes: ByteArray)

    fun parts(call: ServerCall): List<Part> {
        val type = call.header("Content-Type") ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val data = call.bytes
        val delimiter = "--$boundary".toByteArray()
        val parts = ArrayList<Part>()
        var start = indexOf(data, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2 // past CRLF
            if (headerStart > data.size || (data.getOrNull(start + delimiter.size) == '-'.code.toByte())) break
            val headerEnd = indexOf(data, "\r\n\r\n".toByteArray(), headerStart).takeIf { it >= 0 } ?: break
            val next = indexOf(data, delimiter, headerEnd + 4).takeIf { it >= 0 } ?: break
            val headers = String(data, headerStart, headerEnd - headerStart, Charsets.UTF_8).split("\r\n")
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val partType = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim()
            parts.add(Part(
                Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                partType ?: "application/octet-stream",
                data.copyOfRange(headerEnd + 4, next - 2),
            ))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}

@Suppress("unused")
private fun JsonElement.text(): String = if (isJsonPrimitive) asString else toString()
