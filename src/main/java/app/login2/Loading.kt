package app.login2

/** A social login is running. */
object Loading : SocialLoginState()
