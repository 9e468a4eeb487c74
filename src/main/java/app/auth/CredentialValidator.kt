/*
 * Checks an email and password pair against format rules. Emails are normalized, then checked for
 * a single '@', part lengths, the pattern and per-label domain lengths; passwords are checked only
 * for length and spaces.
 */
package app.auth

import kotlin.text.Regex

object CredentialValidator {

    val EMAIL_PATTERN = Regex("^[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~](\\.?[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~])*@[A-Za-z0-9](-*\\.?[A-Za-z0-9])*\\.[A-Za-z](-?[A-Za-z0-9])+$")

    @JvmStatic
    fun isValidCredentials(email: String, password: String): Boolean {
        return isValidEmail(email) && isValidPassword(password)
    }

    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        val normalized = email.trim().lowercase()
        if (!normalized.isBlank()) {
            var atCount = 0
            for (index in 0 until normalized.length) {
                if (normalized[index] == '@') {
                    atCount++
                }
            }
            if (atCount == 1) {
                val localPart = normalized.substringBefore('@', "")
                val domain = normalized.substringAfter('@', "")
                if (!localPart.isBlank() && !domain.isBlank() && localPart.length <= 64 && domain.length <= 255 && EMAIL_PATTERN.matches(normalized)) {
                    // Every domain label must be non-blank and at most 63 characters.
                    return domain.split('.').all { label -> !label.isBlank() && label.length <= 63 }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isValidPassword(password: String): Boolean {
        val length = password.length
        // The range is inclusive, so 8 and 50 characters pass. Only the space character is tested,
        // so "pass word1" is rejected.
        return length in 8..50 && !password.contains(" ", false)
    }

}
