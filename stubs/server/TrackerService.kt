// Stands for the custom event tracker's upload host (config Framework/BrinoTor/EventSubmitUrl; part of
// the local stand-in server, LocalServer): BrinoTorReporter posts its events as Base64 text of
// AES/CBC (zero IV) with the tracker's CryptoKey; the server reads them, keeps each upload, and answers
// the count it kept the same way encrypted.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object TrackerService {
    /** The uploads received, decrypted, oldest first. */
    val uploads = CopyOnWriteArrayList<JsonObject>()

    fun install() {
        LocalServer.route("brinotor/events", "POST") { call ->
            val upload = runCatching {
                JsonParser.parseString(String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(call.body.trim())))).asJsonObject
            }.getOrNull() ?: return@route Reply.error(422, "unreadable events")
            uploads.add(upload)
            val answer = JsonObject().apply { addProperty("received", uploads.size) }.toString()
            Reply.text(Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(answer.toByteArray())), encrypt = false)
        }
    }

    private fun cipher(mode: Int): Cipher {
        val key = remoteconfig.RemoteConfigReader.getString("Framework", "BrinoTor", "CryptoKey")
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        }
    }
}
