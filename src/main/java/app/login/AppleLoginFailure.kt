/*
 * Failure outcome of an Apple sign-in, carrying only a message.
 */
package app.login

data class AppleLoginFailure(
    val message: String,
) : AppleLoginResult() {
    override fun toString(): String = "Failure(message=$message)"
}
