package app.session

/**
 * The account's login status: not logged in, a login running, or logged in.
 */
enum class LoginState {
    NotLogin,
    Logging,
    Login;

    companion object {
        /** Whether an account is logged in now. */
        @JvmStatic
        fun isLoggedIn(): Boolean = AccountManager.isLogin()
    }
}
