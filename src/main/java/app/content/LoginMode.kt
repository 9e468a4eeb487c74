package app.content

/** Which accounts a user session keeps data for. */
enum class LoginMode {
    LoginOnly
}
