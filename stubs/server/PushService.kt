// Stands for the push server (config App/Server/Push/BaseUrl; part of the local stand-in server,
// LocalServer): it keeps the devices (push tokens) the app adds and the push rules it sends for each
// token, and answers from them. The app's push client (JsonRequestInterceptor) sends each body as
// {"st": AES(payload), "stc": "v2", "stcka": AppKey, "sg": HMAC-SHA256(AppKey + deviceId + st), "sgka": deviceId};
// the server checks the signature with the push Salt and reads st with the push SecretKey. Answers
// are {"meta": {"code", "message"}, "data"}: code 0 for success.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object PushService {
    class Device(val token: String, val deviceId: String, var timezone: Int)

    /** The devices added, by push token. */
    val devices = ConcurrentHashMap<String, Device>()

    /** The push rules kept for each push token, by push id (habit_id). */
    val rules = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    fun install() {
        LocalServer.route("device/add", "POST") { call ->
            read(call) { body, deviceId ->
                val token = body.get("user_token")?.asString.orEmpty()
                if (token.isEmpty()) return@read answer(40000, "no user_token")
                val isNew = !devices.containsKey(token)
                devices.getOrPut(token) { Device(token, deviceId, 0) }.timezone = body.get("current_timezone")?.asInt ?: 0
                answer(0, "", mapOf("is_new" to isNew))
            }
        }
        LocalServer.route("rule/batch_add", "POST") { call ->
            read(call) { body, _ ->
                val list = body.getAsJsonArray("list") ?: return@read answer(40000, "no list")
                for (item in list) {
                    val rule = item.asJsonObject
                    rules.getOrPut(rule.get("user_token").asString) { ConcurrentHashMap() }[rule.get("habit_id").asString] = rule
                }
                answer(0, "", list.size())
            }
        }
        LocalServer.route("rule/delete", "POST") { call ->
            read(call) { body, _ ->
                val removed = rules[body.get("user_token")?.asString.orEmpty()]?.remove(body.get("habit_id")?.asString.orEmpty())
                answer(0, "", removed != null)
            }
        }
    }

    fun clear() {
        devices.clear()
        rules.clear()
    }

    /** The plain payload of [call], as the push server reads it; null when it is not signed or encrypted with the push keys. */
    fun payload(call: ServerCall): JsonObject? {
        val outer = runCatching { call.jsonObject() }.getOrNull() ?: return null
        val st = outer.get("st")?.asString ?: return null
        val deviceId = outer.get("sgka")?.asString.orEmpty()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(setting("Salt").toByteArray(), "HmacSHA256")) }
        val sign = mac.doFinal((setting("AppKey") + deviceId + st).toByteArray()).joinToString("") { "%02x".format(it) }
        if (sign != outer.get("sg")?.asString) return null
        val key = app.util2.AppUtils.decodeKey(setting("SecretKey")) ?: return null
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
        val plain = runCatching { cipher.doFinal(Base64.getDecoder().decode(st)).toString(Charsets.UTF_8) }.getOrNull() ?: return null
        return runCatching { JsonParser.parseString(plain).asJsonObject }.getOrNull()
    }

    private fun read(call: ServerCall, block: (JsonObject, String) -> Reply): Reply {
        val body = payload(call) ?: return answer(40300, "not signed or encrypted with the push keys")
        return block(body, call.jsonObject().get("sgka")?.asString.orEmpty())
    }

    private fun answer(code: Int, message: String, data: Any? = null): Reply =
        Reply.json(mapOf("meta" to mapOf("code" to code, "message" to message), "data" to data))

    private fun setting(name: String) = remoteconfig.RemoteConfigReader.getString("App", "Server", "Push", name)
}
