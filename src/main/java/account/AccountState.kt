package account

import app.session.AccountManager

/** The kind of session the app has: a signed-in account, an anonymous one, or none. */
object AccountState {
    /** Signed in with an account. */
    fun isLoggedIn(): Boolean = AccountManager.isLogin()

    /** Not signed in, but holding an anonymous session token. */
    fun isAnonymous(): Boolean = !AccountManager.isLogin() && AccountManager.anonymitySessionToken.isNotEmpty()
}
