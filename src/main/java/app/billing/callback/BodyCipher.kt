/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies as text, through the
 * transform hooks of AbstractBodyTransformInterceptor. The mode chosen at construction picks the
 * scheme. Mode 0 uses CryptoHelper.aesCrypt with a key derived from the remote-config value
 * EncryptedKey. Any other mode uses SessionCrypto.crypt with the key from
 * AccountManager.getKeyInfo(). Requests go from UTF-8 bytes to the cipher to Base64 without line
 * breaks, and responses take that path in reverse. A failing step logs a warning only when debug
 * logging is on, and the method returns null.
 */
package app.billing.callback

import app.session.AccountManager
import app.util3.Logger2
import remoteconfig.RemoteConfigReader
import crypto.CryptoHelper
import debug.DebugFlags as Logger
import app.http.AbstractBodyTransformInterceptor
import app.util3.Logger2 as LogSink
import session.SessionCrypto

import android.util.Base64

import kotlin.text.Charsets

import life.enerjoy.utils.LEPackageUtils

class BodyCipher(private val mode: Int) : AbstractBodyTransformInterceptor() {

    /**
     * Returns true for every mode; non-zero modes call AccountManager.getKeyInfo() first and
     * ignore its result.
     */
    override fun isEnabled() = when (mode) {
        0 -> true
        else -> {
            AccountManager.getKeyInfo()
            true
        }
    }

    /**
     * Returns the Base64 text of the encrypted body on success. If the key is empty, the cipher
     * returns null or encoding fails, control falls through to the final null.
     */
    override fun transformRequest(bodyString: String): String? {
        when (mode) {
            0 -> {
                val encryptedKey = RemoteConfigReader.getString("App", "Server", "BP", "EncryptedKey")
                // When the clarified text is longer than 16 characters, the key drops its first
                // 16; otherwise the whole text is the key. A 48-character result gives a
                // 32-character key, and a 16-character one is used as is. transformResponse
                // derives the key the same way, so both directions use one key.
                val aesKey = LEPackageUtils.clarifyString(encryptedKey).let { text ->
                    if (text.length > 16) {
                        text.substring(16)
                    } else {
                        text
                    }
                }
                if (aesKey.isEmpty()) {
                    if (Logger.enabled) {
                        Logger2.logger.w("Invalid aesKey")
                    }
                } else {
                    val plainText = bodyString
                    val aesResult =
                        CryptoHelper.aesCrypt(
                            plainText.toByteArray(Charsets.UTF_8),
                            aesKey.toByteArray(Charsets.UTF_8), true
                        )
                    if (aesResult == null) {
                        if (Logger.enabled) {
                            Logger2.logger.w("encipher failed")
                        }
                    } else {
                        // An empty cipher result skips Base64 and yields an empty string; an
                        // IllegalArgumentException from encoding becomes null.
                        val text = if (aesResult.isEmpty()) {
                            ByteArray(0)
                        } else {
                            try {
                                Base64.encode(aesResult, Base64.NO_WRAP)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }
                        if (text == null) {
                            if (Logger.enabled) {
                                Logger2.logger.w("base64encode failed")
                            }
                        } else {
                            return text.decodeToString()
                        }
                    }
                }
            }

            else -> {
                // Same flow as mode 0, but with the account key and SessionCrypto.crypt; the first
                // getKeyInfo() result is discarded.
                AccountManager.getKeyInfo()
                val aesKey = AccountManager.getKeyInfo().key
                if (aesKey.isEmpty()) {
                    if (Logger.enabled) {
                        LogSink.logger.w("Invalid rsaKey")
                    }
                } else {
                    val plainText = bodyString
                    val rsaResult =
                        SessionCrypto.crypt(
                            plainText.toByteArray(Charsets.UTF_8), aesKey.toByteArray(Charsets.UTF_8),
                            true
                        )
                    if (rsaResult == null) {
                        if (Logger.enabled) {
                            LogSink.logger.w("encipher failed")
                        }
                    } else {
                        val text = if (rsaResult.isEmpty()) {
                            ByteArray(0)
                        } else {
                            try {
                                Base64.encode(rsaResult, Base64.NO_WRAP)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }
                        if (text == null) {
                            if (Logger.enabled) {
                                LogSink.logger.w("base64encode failed")
                            }
                        } else {
                            return text.decodeToString()
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Reverses transformRequest: it Base64-decodes the body, decrypts it with the mode's key and
     * returns the UTF-8 text, or null on any failure.
     */
    override fun transformResponse(bodyString: String): String? {

        when (mode) {
            0 -> {
                // An empty body becomes an empty byte array without decoding; malformed Base64
                // throws IllegalArgumentException, which becomes null.
                val aesResult = if (bodyString.isEmpty()) {
                    ByteArray(0)
                } else {
                    try {
                        Base64.decode(bodyString, Base64.NO_WRAP)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                if (aesResult == null) {
                    if (Logger.enabled) {
                        Logger2.logger.w("base64decode failed")
                    }
                } else {
                    val encryptedKey = RemoteConfigReader.getString("App", "Server", "BP", "EncryptedKey")
                    val aesKey = LEPackageUtils.clarifyString(encryptedKey).let { text ->
                        if (text.length > 16) {
                            text.substring(16)
                        } else { text }
                    }
                    if (aesKey.isEmpty()) {
                        if (Logger.enabled) {
                            Logger2.logger.w("Invalid aesKey")
                        }
                    } else {
                        try {
                            // A null cipher result makes !! throw. The catch turns that, like any
                            // other exception from decryption, into a logged message and a null
                            // return.
                            return CryptoHelper.aesCrypt(
                                aesResult,
                                aesKey.toByteArray(Charsets.UTF_8), false
                            )!!.decodeToString()
                        } catch (e: Exception) {
                            if (Logger.enabled) {
                                Logger2.logger.w(e.message.orEmpty())
                            }
                        }
                    }
                }
            }

            else -> {
                AccountManager.getKeyInfo()
                // Here the body is decoded before the key is checked, the reverse of
                // transformRequest's order; either failure still ends in null.
                val rsaResult = if (bodyString.isEmpty()) {
                    ByteArray(0)
                } else {
                    try {
                        Base64.decode(bodyString, Base64.NO_WRAP)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                if (rsaResult == null) {
                    if (Logger.enabled) {
                        LogSink.logger.w("base64decode failed")
                    }
                } else {
                    val rsaKey = AccountManager.getKeyInfo().key
                    if (rsaKey.isEmpty()) {
                        if (Logger.enabled) {
                            LogSink.logger.w("Invalid rsaKey")
                        }
                    } else {
                        try {
                            // As in mode 0, a null from SessionCrypto.crypt or any thrown
                            // exception ends in null.
                            return SessionCrypto.crypt(
                                rsaResult,
                                rsaKey.toByteArray(Charsets.UTF_8), false
                            )!!.decodeToString()
                        } catch (e: Exception) {
                            if (Logger.enabled) {
                                LogSink.logger.w(e.message.orEmpty())
                            }
                        }
                    }
                }
            }
        }

        return null
    }
}
