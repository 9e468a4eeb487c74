package app.auth

/**
 * The outcome of signing in: with a social account (Google, Facebook, Apple) or of the sign-in
 * request and the data sync that follows it. auth.LoginResult, login.LoginResult and the sync
 * result of HabitSyncManager.runWhenSyncDone point here.
 */
sealed class LoginResult {
    object Success : LoginResult()

    /** The sign-in failed; message tells why when the provider says. */
    data class SignInError(val message: String? = null) : LoginResult()

    /** The app of the chosen sign-in provider is not installed. */
    object AppNotInstall : LoginResult()
}
