package crypto

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** AES body encryption and HMAC-SHA256 request signing for the app's server calls. */
object CryptoHelper {

    /**
     * AES (ECB, PKCS5 padding) with the given key bytes (16, 24 or 32 bytes); encrypts when encrypt
     * is true and decrypts otherwise. Returns null when the key or data are not usable.
     */
    @JvmStatic
    fun aesCrypt(data: ByteArray, key: ByteArray, encrypt: Boolean): ByteArray? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        cipher.doFinal(data)
    } catch (e: Exception) {
        null
    }

    /** HMAC-SHA256 of data with key, as lower-case hex text. */
    @JvmStatic
    fun encryptHmacSHA256ToString(data: ByteArray, key: ByteArray): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data).joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
