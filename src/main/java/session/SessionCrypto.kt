package session

import crypto.CryptoHelper

/** Encrypts and decrypts request and response bodies with the signed-in account's session key. */
object SessionCrypto {

    /** Encrypts (encrypt = true) or decrypts data with the account key; null when that fails. */
    @JvmStatic
    fun crypt(data: ByteArray, key: ByteArray, encrypt: Boolean): ByteArray? = CryptoHelper.aesCrypt(data, key, encrypt)
}
