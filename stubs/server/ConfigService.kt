// Stands for the remote-config host (config Framework/RemoteConfig/Url = <server>/remote_config): it
// serves the last config document published to it, in the file form RemoteConfigManager.readConfigFile
// reads (raw-deflated JSON {"Data": {...}, "Region": {...}}, Base64 text). Documents are published with a
// PUT/POST of their JSON to remote_config, or with publish(); before any, the answer is 404.
package server

import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

object ConfigService {
    @Volatile
    private var document: String? = null

    fun install() {
        LocalServer.route("remote_config", "GET") { _ ->
            val json = document ?: return@route Reply.error(404, "no config published")
            Reply.text(encode(json), contentType = "application/octet-stream", encrypt = false)
        }
        for (method in listOf("PUT", "POST")) {
            LocalServer.route("remote_config", method) { call ->
                val parsed = runCatching { JsonParser.parseString(call.body) }.getOrNull()
                if (parsed == null || !parsed.isJsonObject) return@route Reply.error(400, "not a JSON object")
                document = call.body
                Reply.json(mapOf("size" to call.body.length))
            }
        }
    }

    /** Publishes [json] (a JSON object with "Data" and optionally "Region") as the config to serve. */
    fun publish(json: String) {
        document = json
    }

    fun clear() {
        document = null
    }

    private fun encode(json: String): String {
        val out = ByteArrayOutputStream()
        DeflaterOutputStream(out, Deflater(Deflater.DEFAULT_COMPRESSION, true)).use { it.write(json.toByteArray(Charsets.UTF_8)) }
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }
}
